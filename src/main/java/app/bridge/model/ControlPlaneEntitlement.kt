package app.bridge.model

/** One entitlement from the control plane; [expiresAtMillis] is valid_until, null when open-ended. */
data class ControlPlaneEntitlement(
    val productId: String,
    val plan: String,
    val status: String,
    val validFrom: String?,
    val validUntil: String?,
    val source: String,
    val expiresAtMillis: Long?,
)
