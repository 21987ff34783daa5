/*
 * Supplies the shared TtsVoiceListSerializer instance for this type.
 */
package app.voice4;

import kotlinx.serialization.KSerializer;

public final class TtsVoiceListCompanion {
    public final KSerializer serializer() {
        return TtsVoiceListSerializer.INSTANCE;
    }
}
