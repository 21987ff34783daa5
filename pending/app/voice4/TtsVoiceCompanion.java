/*
 * Returns the TtsVoiceSerializer singleton as a KSerializer.
 */
package app.voice4;

import kotlinx.serialization.KSerializer;

public final class TtsVoiceCompanion {
    public final KSerializer serializer() {
        return TtsVoiceSerializer.INSTANCE;
    }
}
