/*
 * Flag whose raw string is Base64-decoded and passed to zzhs.zzp, with the holder argument kept in
 * zza. An IOException or IllegalArgumentException during that step is logged with the flag name
 * and returns null.
 */
package com.google.android.gms.internal.auth;

import app.actions.FormatUtil;

import android.util.Base64;
import android.util.Log;

import java.io.IOException;

final class zzcy extends zzdc {
    final zzhy zza;

    public zzcy(zzcz source, String name, Object defaultValue, boolean unused, zzhy holder) {
        // The flag name given to the superclass is fixed here; the name argument is not passed on.
        super(source, "getTokenRefactor__blocked_packages", defaultValue, true, null);
        zza = holder;
    }

    @Override
    public final Object zza(Object value) {
        try {
            if (false) {
                throw (IOException) null;
            }
            // Malformed Base64 makes decode throw IllegalArgumentException, which the multi-catch
            // below handles.
            return zzhs.zzp(Base64.decode((String) value, 3));
        } catch (IOException | IllegalArgumentException e) {
            Log.e("PhenotypeFlag", FormatUtil.startBuilder("Invalid byte[] value for ", zzc, ": ").append((String) value).toString());
            return null;
        }
    }
}
