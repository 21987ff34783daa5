/*
 * Hands out the single BridgeCallStatusSerializer instance as this type's KSerializer.
 */
package app.voice4;

import kotlinx.serialization.KSerializer;

public final class BridgeCallStatusCompanion {
    public final KSerializer serializer() {
        return BridgeCallStatusSerializer.INSTANCE;
    }
}
