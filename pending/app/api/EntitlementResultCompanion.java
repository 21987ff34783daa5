/*
 * Returns the static EntitlementResultSerializer instance, typed as a kotlinx.serialization
 * KSerializer.
 */
package app.api;

import kotlinx.serialization.KSerializer;

public final class EntitlementResultCompanion {
    public final KSerializer serializer() {
        return EntitlementResultSerializer.instance;
    }
}
