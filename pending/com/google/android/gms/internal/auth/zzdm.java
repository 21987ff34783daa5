/*
 * Memoizing supplier: the first zza() computes the value under a lock, stores it in zzc and
 * replaces the delegate with the shared zzdl.zza sentinel. Later calls see the sentinel and return
 * zzc without locking.
 */
package com.google.android.gms.internal.auth;

import io.ktor.client.request.a_2;

final class zzdm implements zzdj {
    private static final zzdj zza = zzdl.zza;
    private Object zzc;
    /**
     * The volatile write of the sentinel comes after zzc is assigned, which publishes zzc to
     * readers; swapping also drops the reference to the original delegate.
     */
    private volatile zzdj zzb;

    public zzdm(zzdj zzb) {
        this.zzb = zzb;
    }

    @Override
    public final String toString() {
        Object current = this.zzb;
        return a_2.l("Suppliers.memoize(",
                String.valueOf(current == zza ? a_2.l("<supplier that returned ", String.valueOf(zzc), ">") : current), ")");
    }

    @Override
    public final Object zza() {
        // The delegate is swapped for a sentinel once the value has been computed.
        zzdj current = this.zzb;
        zzdj done = zzdm.zza;
        // The check is repeated inside the lock so that two threads racing past the first check do
        // not both compute the value.
        if (current != done) {
            synchronized (this) {
                if (this.zzb != done) {
                    Object value = zzc = this.zzb.zza();
                    this.zzb = done;
                    return value;
                }
            }
        }
        return zzc;
    }
}
