/*
 * Returns the shared FirebasePrivacyJobSerializer instance as this companion's serializer.
 */
package app.account;

import kotlinx.serialization.KSerializer;

public final class ExportResultCompanion {
    public final KSerializer serializer() {
        return FirebasePrivacyJobSerializer.INSTANCE;
    }
}
