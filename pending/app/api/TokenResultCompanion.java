/*
 * Returns the static TokenResultSerializer instance, typed as a kotlinx.serialization KSerializer.
 */
package app.api;

import kotlinx.serialization.KSerializer;

public final class TokenResultCompanion {
    public final KSerializer serializer() {
        return TokenResultSerializer.INSTANCE;
    }
}
