/*
 * Returns the shared ConferenceCallResponseSerializer instance for this type.
 */
package app.voice4;

import kotlinx.serialization.KSerializer;

public final class ConferenceCallResponseCompanion {
    public final KSerializer serializer() {
        return ConferenceCallResponseSerializer.INSTANCE;
    }
}
