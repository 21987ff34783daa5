/*
 * Two-level string lookup: the outer map is keyed by a URI's string form and holds inner maps, and
 * those map names to string values.
 */
package com.google.android.gms.internal.auth;

import android.net.Uri;

import collection.LookupMap;

public final class zzci {
    private final LookupMap zza;

    public zzci(LookupMap zza) {
        this.zza = zza;
    }

    /**
     * Returns null when the URI is null or has no inner map; otherwise returns the inner entry for
     * key, which may also be null.
     */
    public final String zza(Uri uri, String unusedFirst, String unusedSecond, String key) {
        LookupMap inner;
        if (uri != null) {
            String uriString = uri.toString();
            inner = (LookupMap) zza.get(uriString);
        } else {
            inner = null;
        }
        if (inner == null) {
            return null;
        }
        return (String) inner.get("".concat(key));
    }
}
