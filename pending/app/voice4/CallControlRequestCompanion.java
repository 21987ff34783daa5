/*
 * Returns the CallControlRequestSerializer singleton as this type's KSerializer.
 */
package app.voice4;

import kotlinx.serialization.KSerializer;

public final class CallControlRequestCompanion {
    public final KSerializer serializer() {
        return CallControlRequestSerializer.INSTANCE;
    }
}
