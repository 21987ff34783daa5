/*
 * Memoizing supplier: the first zza() call computes the delegate's value under a lock and caches
 * it. Later calls return the cache without locking.
 */
package com.google.android.gms.internal.auth;

import io.ktor.client.request.a_2;

import java.io.Serializable;

final class zzdk implements Serializable, zzdj {
    /**
     * Marked volatile so that seeing true also makes the earlier write to zzc visible. Marked
     * transient, so a deserialized copy starts unset and recomputes.
     */
    transient volatile boolean zzb;
    transient Object zzc;
    final zzdj zza;

    public zzdk(zzdj zza) {
        this.zza = zza;
    }

    @Override
    public final String toString() {
        // Before the first computation this shows the delegate; after it, the cached value.
        return a_2.l("Suppliers.memoize(",
                (zzb ? a_2.l("<supplier that returned ", String.valueOf(zzc), ">") : zza).toString(), ")");
    }

    @Override
    public final Object zza() {
        // Double-checked locking: compute once, then serve the cached value.
        if (!zzb) {
            synchronized (this) {
                if (!zzb) {
                    // zzc is assigned before zzb is set, so any thread that reads the flag as true
                    // also sees the value.
                    Object value = zzc = zza.zza();
                    zzb = true;
                    return value;
                }
            }
        }
        return zzc;
    }
}
