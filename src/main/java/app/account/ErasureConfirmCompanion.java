package app.account;

import serialization.KSerializer;

/**
 * Supplies the serializer for the erasure confirm body.
 */
public final class ErasureConfirmCompanion {
    public final KSerializer serializer() {
        return FirebaseErasureConfirmSerializer.INSTANCE;
    }
}
