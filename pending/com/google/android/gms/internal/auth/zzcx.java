/*
 * Double-typed flag: parses raw strings with Double.parseDouble, and an unparseable value is
 * logged with the flag name and yields null.
 */
package com.google.android.gms.internal.auth;

import app.actions.FormatUtil;

import android.util.Log;

final class zzcx extends zzdc {
    public zzcx(zzcz source, String name, Double defaultValue, boolean unused) {
        super(source, name, defaultValue, true, null);
    }

    @Override
    public final Object zza(Object value) {
        try {
            // For example, "1.5" gives 1.5 and "1e3" gives 1000.0, while "abc" throws
            // NumberFormatException and goes to the catch.
            return Double.parseDouble((String) value);
        } catch (NumberFormatException e) {
            Log.e("PhenotypeFlag", FormatUtil.startBuilder("Invalid double value for ", zzc, ": ").append((String) value).toString());
            return null;
        }
    }
}
