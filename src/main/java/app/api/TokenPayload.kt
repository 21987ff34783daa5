package app.api

import kotlinx.serialization.Serializable

/**
 * Body of an OAuth token request. A refresh grant sets only `refresh_token`
 * besides the grant type and client id.
 */
@Serializable
internal data class TokenPayload(
    val grant_type: String,
    val client_id: String,
    val code: String? = null,
    val redirect_uri: String? = null,
    val code_verifier: String? = null,
    val refresh_token: String? = null,
    val scope: String? = null,
) {
    companion object {
        /**
         * Only the grant type, client id and refresh token are set; code, redirect_uri,
         * code_verifier and scope stay null.
         */
        fun refresh(refreshToken: String) =
            TokenPayload("refresh_token", "YOUR_CLIENT_ID", refresh_token = refreshToken)
    }
}
