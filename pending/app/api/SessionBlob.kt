package app.api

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
