/*
 * Returns the shared BridgeHealthSerializer instance as the kotlinx.serialization serializer.
 */
package app.voice4;

import kotlinx.serialization.KSerializer;

public final class BridgeHealthCompanion {
    public final KSerializer serializer() {
        return BridgeHealthSerializer.INSTANCE;
    }
}
