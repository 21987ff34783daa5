/*
 * Returns the StartCallRequestSerializer singleton as this type's KSerializer.
 */
package app.voice4;

import kotlinx.serialization.KSerializer;

public final class StartCallRequestCompanion {
    public final KSerializer serializer() {
        return StartCallRequestSerializer.INSTANCE;
    }
}
