/*
 * Optional holding a present value: zzb() reports true and zza() returns the wrapped value, and
 * equality, hashing and toString all derive from it.
 */
package com.google.android.gms.internal.auth;

import io.ktor.client.request.a_2;

final class zzdi extends zzdh {
    private final Object zza;

    public zzdi(Object zza) {
        this.zza = zza;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof zzdi) {
            zzdi other = (zzdi) obj;
            // Only another zzdi with an equal value matches; the wrapped value must be non-null,
            // since it is dereferenced here, in hashCode and in toString.
            return zza.equals(other.zza);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return zza.hashCode() + 1502476572;
    }

    @Override
    public final String toString() {
        return a_2.l("Optional.of(", zza.toString(), ")");
    }

    @Override
    public final Object zza() {
        return zza;
    }

    @Override
    public final boolean zzb() {
        return true;
    }
}
