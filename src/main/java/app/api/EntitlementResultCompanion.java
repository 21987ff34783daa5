package app.api;

import b8.KSerializer;

public final class EntitlementResultCompanion {
    /**
     * Hands back the shared serializer instance rather than building one.
     */
    public final KSerializer serializer() {
        return EntitlementResultSerializer.instance;
    }
}
