/*
 * Returns the static UserInfoResultSerializer instance, typed as a kotlinx.serialization
 * KSerializer.
 */
package app.api;

import kotlinx.serialization.KSerializer;

public final class UserInfoResultCompanion {
    public final KSerializer serializer() {
        return UserInfoResultSerializer.INSTANCE;
    }
}
