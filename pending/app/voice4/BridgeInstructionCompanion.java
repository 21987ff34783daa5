/*
 * Gives callers the BridgeInstructionSerializer singleton as a KSerializer.
 */
package app.voice4;

import kotlinx.serialization.KSerializer;

public final class BridgeInstructionCompanion {
    public final KSerializer serializer() {
        return BridgeInstructionSerializer.INSTANCE;
    }
}
