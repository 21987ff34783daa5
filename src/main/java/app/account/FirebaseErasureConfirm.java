/*
 * Request body for the erasure endpoint: a single confirm flag that the no-argument constructor
 * sets to true. The second constructor builds a value from a field-presence mask and rejects input
 * that lacks the flag. Equality, hashing and the string form use only that flag.
 */
package app.account;

import kotlinx.serialization.internal.PluginExceptionsKt;

public final class FirebaseErasureConfirm {
    public static final ErasureConfirmCompanion Companion = new ErasureConfirmCompanion();
    public final boolean confirm;

    public FirebaseErasureConfirm() {
        // Requests built in code always confirm; there is no way to pass false here.
        this.confirm = true;
    }

    // Deserialization constructor; bit 0 of the mask marks "confirm" as present
    public FirebaseErasureConfirm(int seenMask, boolean confirm) {
        // Only bit 0 is checked: a mask of 0 fails, while 1 or 3 passes, since higher bits are
        // ignored.
        if (1 != (seenMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, FirebaseErasureConfirmSerializer.INSTANCE.getDescriptor());
            // throw null runs only if the helper returns, and then raises NullPointerException.
            throw null;
        }
        this.confirm = confirm;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FirebaseErasureConfirm)) {
            return false;
        }
        return this.confirm == ((FirebaseErasureConfirm) obj).confirm;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(this.confirm);
    }

    @Override
    public final String toString() {
        return "FirebaseErasureConfirm(confirm=" + this.confirm + ")";
    }
}
