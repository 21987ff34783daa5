/*
 * Constant supplier: zza() always returns the value given to the constructor. Equality, hashing
 * and toString are based on that value.
 */
package com.google.android.gms.internal.auth;

import io.ktor.client.request.a_2;

import java.io.Serializable;
import java.util.Arrays;

final class zzdn implements Serializable, zzdj {
    final Object zza;

    public zzdn(Object zza) {
        this.zza = zza;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof zzdn) {
            zzdn other = (zzdn) obj;
            Object value = this.zza;
            Object otherValue = other.zza;
            // The value must be non-null unless both sides hold the same reference, because equals
            // is called on it.
            return value == otherValue || value.equals(otherValue);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode over one element yields 31 plus the value's hash, or 31 for null.
        return Arrays.hashCode(new Object[]{zza});
    }

    @Override
    public final String toString() {
        return a_2.l("Suppliers.ofInstance(", zza.toString(), ")");
    }

    @Override
    public final Object zza() {
        return zza;
    }
}
