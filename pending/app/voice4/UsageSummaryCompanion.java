/*
 * Returns the UsageSummarySerializer singleton as this type's KSerializer.
 */
package app.voice4;

import kotlinx.serialization.KSerializer;

public final class UsageSummaryCompanion {
    public final KSerializer serializer() {
        return UsageSummarySerializer.INSTANCE;
    }
}
