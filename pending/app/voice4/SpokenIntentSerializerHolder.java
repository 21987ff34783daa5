package app.voice4;

import kotlinx.serialization.KSerializer;

// Companion accessor for the generated serializer.
public final class SpokenIntentSerializerHolder {
    /**
     * Returns the shared serializer singleton, never a new instance.
     */
    public final KSerializer serializer() {
        return SpokenIntentDtoSerializer.INSTANCE;
    }
}
