package app.account;

import kotlinx.serialization.KSerializer;

/**
 * Despite its name, this supplies the profile update serializer.
 */
public final class PrivacyResultCompanion {
    public final KSerializer serializer() {
        return FirebaseProfileUpdateSerializer.INSTANCE;
    }
}
