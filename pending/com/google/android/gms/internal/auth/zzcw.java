/*
 * Boolean-typed flag: matches the raw string against zzcb's true pattern first and then its false
 * pattern. If neither matches, it logs the flag name and value and returns null.
 */
package com.google.android.gms.internal.auth;

import app.actions.FormatUtil;

import android.util.Log;

final class zzcw extends zzdc {
    public zzcw(zzcz source, String name, Boolean defaultValue, boolean unused) {
        super(source, name, defaultValue, true, null);
    }

    @Override
    public final Object zza(Object value) {
        // The true pattern is tried first, so a string that matches both patterns yields TRUE; a
        // value that is not a CharSequence fails on this cast.
        if (zzcb.zzc.matcher((CharSequence) value).matches()) {
            return Boolean.TRUE;
        }
        if (zzcb.zzd.matcher((CharSequence) value).matches()) {
            return Boolean.FALSE;
        }
        Log.e("PhenotypeFlag", FormatUtil.startBuilder("Invalid boolean value for ", zzc, ": ").append((String) value).toString());
        return null;
    }
}
