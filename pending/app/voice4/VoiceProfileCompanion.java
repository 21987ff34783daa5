/*
 * Hands out the shared VoiceProfileSerializer instance.
 */
package app.voice4;

import kotlinx.serialization.KSerializer;

public final class VoiceProfileCompanion {
    public final KSerializer serializer() {
        return VoiceProfileSerializer.INSTANCE;
    }
}
