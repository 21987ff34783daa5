/*
 * Declares two serializable data classes. One is a token request body whose properties serialize
 * under snake_case names, and its optional fields default to null and can be left out. The other
 * is an internal session record holding tokens, an expiry in milliseconds and account identity
 * fields.
 */
package app.api

import kotlinx.serialization.SerialName

/**
 * Only grantType and clientId must be given, so one class can carry requests that use a code or a
 * refresh token.
 */
@kotlinx.serialization.Serializable
@SerialName("com.nortador.premium.data.control.TokenPayload")
data class TokenPayload(
    @SerialName("grant_type") val grantType: String,
    @SerialName("client_id") val clientId: String,
    @SerialName("code") val code: String? = null,
    @SerialName("redirect_uri") val redirectUri: String? = null,
    @SerialName("code_verifier") val codeVerifier: String? = null,
    @SerialName("refresh_token") val refreshToken: String? = null,
    @SerialName("scope") val scope: String? = null,
)

/**
 * Every field except name is required when decoding.
 */
@kotlinx.serialization.Serializable
@SerialName("com.nortador.premium.data.control.SessionBlob")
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
