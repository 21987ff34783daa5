package app.api;

import b8.KSerializer;

public final class SessionBlobCompanion {
    /**
     * Hands back the shared serializer instance rather than building one.
     */
    public final KSerializer serializer() {
        return SessionBlobSerializer.instance;
    }
}
