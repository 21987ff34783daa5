package app.api;

import b8.KSerializer;

public final class BillingAccountCompanion {
    /**
     * Hands back the shared serializer instance rather than building one.
     */
    public final KSerializer serializer() {
        return BillingAccountSerializer.instance;
    }
}
