/*
 * Converts positionally between the app's Session model and a serializable SessionBlob holding the
 * same nine values. The Session's userId is stored under sub, and toSession passes sub back in
 * that same position.
 */
package app.api

import app.bridge.model.Session
import kotlinx.serialization.Serializable

/** Signed-in session: tokens, their expiry and the account's details. */
@Serializable
internal data class SessionBlob(
    val accessToken: String,
    val refreshToken: String,
    val expiresAtMillis: Long,
    val sub: String,
    val email: String,
    val name: String?,
    val role: String,
    val tenantId: String,
    val orgName: String,
)

internal fun Session.toBlob() = SessionBlob(accessToken, refreshToken, expiresAtMillis, userId, email, name, role, tenantId, orgName)

internal fun SessionBlob.toSession() = Session(accessToken, refreshToken, expiresAtMillis, sub, email, name, role, tenantId, orgName)
