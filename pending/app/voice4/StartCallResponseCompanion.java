/*
 * Hands out the shared StartCallResponseSerializer instance.
 */
package app.voice4;

import kotlinx.serialization.KSerializer;

public final class StartCallResponseCompanion {
    public final KSerializer serializer() {
        return StartCallResponseSerializer.INSTANCE;
    }
}
