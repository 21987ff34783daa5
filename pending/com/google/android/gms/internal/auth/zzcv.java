/*
 * Long-typed flag: converts a raw string value to a Long, and on a malformed value it logs the
 * flag name and the value and returns null.
 */
package com.google.android.gms.internal.auth;

import app.actions.FormatUtil;

import android.util.Log;

final class zzcv extends zzdc {
    public zzcv(zzcz source, String name, Long defaultValue, boolean unused) {
        super(source, name, defaultValue, true, null);
    }

    @Override
    public final Object zza(Object value) {
        try {
            // For example, "42" gives 42L, while "4.2" or "" throws NumberFormatException and
            // reaches the catch.
            return Long.parseLong((String) value);
        } catch (NumberFormatException e) {
            Log.e("PhenotypeFlag", FormatUtil.startBuilder("Invalid long value for ", zzc, ": ").append((String) value).toString());
            return null;
        }
    }
}
