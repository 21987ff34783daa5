/*
 * Returns the shared FirebaseErasureConfirmSerializer instance as this companion's serializer.
 */
package app.account;

import kotlinx.serialization.KSerializer;

public final class ErasureConfirmCompanion {
    public final KSerializer serializer() {
        return FirebaseErasureConfirmSerializer.INSTANCE;
    }
}
