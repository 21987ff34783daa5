/*
 * Returns the static UsageResultSerializer instance, typed as a kotlinx.serialization KSerializer.
 */
package app.api;

import kotlinx.serialization.KSerializer;

public final class UsageResultCompanion {
    public final KSerializer serializer() {
        return UsageResultSerializer.INSTANCE;
    }
}
