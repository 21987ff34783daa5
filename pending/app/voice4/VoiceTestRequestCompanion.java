/*
 * Returns the VoiceTestRequestSerializer singleton as a KSerializer.
 */
package app.voice4;

import kotlinx.serialization.KSerializer;

public final class VoiceTestRequestCompanion {
    public final KSerializer serializer() {
        return VoiceTestRequestSerializer.INSTANCE;
    }
}
