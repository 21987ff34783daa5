/*
 * Immutable pair of an Android Context and a zzdj value. Equality and hashing use both fields, so
 * instances can serve as map keys, and toString labels them as a flags context with its hermetic
 * file overrides.
 */
package com.google.android.gms.internal.auth;

import app.actions.FormatUtil;

import android.content.Context;

final class zzcd extends zzda {
    private final Context zza;
    private final zzdj zzb;

    public zzcd(Context zza, zzdj zzb) {
        this.zza = zza;
        this.zzb = zzb;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Comparison uses the zzda accessors, so any zzda implementation with an equal context and
        // an equal zzb value counts as equal.
        if (obj instanceof zzda) {
            zzda other = (zzda) obj;
            if (zza.equals(other.zza()) && zzb.equals(other.zzb())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines both field hashes; both fields must be non-null, because they are dereferenced
        // here, in equals and in toString.
        return (zza.hashCode() ^ 0xf4243) * 1000003 ^ zzb.hashCode();
    }

    @Override
    public final String toString() {
        return FormatUtil.concat("FlagsContext{context=", zza.toString(), ", hermeticFileOverrides=", zzb.toString(), "}");
    }

    @Override
    public final Context zza() {
        return zza;
    }

    @Override
    public final zzdj zzb() {
        return zzb;
    }
}
