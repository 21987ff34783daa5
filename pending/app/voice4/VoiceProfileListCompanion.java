/*
 * Supplies the VoiceProfileListSerializer singleton as a KSerializer.
 */
package app.voice4;

import kotlinx.serialization.KSerializer;

public final class VoiceProfileListCompanion {
    public final KSerializer serializer() {
        return VoiceProfileListSerializer.INSTANCE;
    }
}
