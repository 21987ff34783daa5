/*
 * Request body with a required client ID and refresh token, where grant_type defaults to
 * "refresh_token".
 */
package app.api

import kotlinx.serialization.Serializable

@Serializable
internal data class RevokePayload(
  val grant_type: String = "refresh_token",
  val client_id: String,
  val refresh_token: String,
) {
  constructor(refresh_token: String) : this("refresh_token", "your-client-id", refresh_token)
}
