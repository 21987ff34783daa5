package app.account;

import kotlinx.serialization.KSerializer;

/**
 * Supplies the serializer that decodes backend session responses.
 */
public final class SessionResponseCompanion {
    public final KSerializer serializer() {
        return FirebaseBackendSessionSerializer.INSTANCE;
    }
}
