package app.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Token response; [tokenType] falls back to `"Bearer"` when the payload omits it. */
@Serializable
internal data class TokenResult(
    @SerialName("access_token") val accessToken: String,
    @SerialName("token_type") val tokenType: String = "Bearer",
    @SerialName("expires_in") val expiresIn: Long,
    @SerialName("refresh_token") val refreshToken: String,
    val scope: String,
)
