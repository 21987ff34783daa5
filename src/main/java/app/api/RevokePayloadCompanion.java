package app.api;

import b8.KSerializer;

public final class RevokePayloadCompanion {
    /**
     * Hands back the shared serializer instance rather than building one.
     */
    public final KSerializer serializer() {
        return RevokePayloadSerializer.INSTANCE;
    }
}
