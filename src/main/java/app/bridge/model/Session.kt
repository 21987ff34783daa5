package app.bridge.model

/** A control-plane session: the OAuth tokens, their expiry and who they belong to. */
data class Session(
    val accessToken: String,
    val refreshToken: String,
    val expiresAtMillis: Long,
    val userId: String,
    val email: String,
    val name: String?,
    val role: String,
    val tenantId: String,
    val orgName: String,
)
