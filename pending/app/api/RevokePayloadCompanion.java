/*
 * Returns the static RevokePayloadSerializer instance, typed as a kotlinx.serialization
 * KSerializer.
 */
package app.api;

import kotlinx.serialization.KSerializer;

public final class RevokePayloadCompanion {
    public final KSerializer serializer() {
        return RevokePayloadSerializer.INSTANCE;
    }
}
