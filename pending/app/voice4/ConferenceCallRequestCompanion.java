/*
 * Supplies the ConferenceCallRequestSerializer singleton as a KSerializer.
 */
package app.voice4;

import kotlinx.serialization.KSerializer;

public final class ConferenceCallRequestCompanion {
    public final KSerializer serializer() {
        return ConferenceCallRequestSerializer.INSTANCE;
    }
}
