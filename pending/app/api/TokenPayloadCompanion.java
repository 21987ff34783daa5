/*
 * Returns the static TokenPayloadSerializer instance, typed as a kotlinx.serialization
 * KSerializer.
 */
package app.api;

import kotlinx.serialization.KSerializer;

public final class TokenPayloadCompanion {
    public final KSerializer serializer() {
        return TokenPayloadSerializer.instance;
    }
}
