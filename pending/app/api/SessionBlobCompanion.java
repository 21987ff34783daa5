/*
 * Returns the static SessionBlobSerializer instance, typed as a kotlinx.serialization KSerializer.
 */
package app.api;

import kotlinx.serialization.KSerializer;

public final class SessionBlobCompanion {
    public final KSerializer serializer() {
        return SessionBlobSerializer.instance;
    }
}
