package app.bridge.model

/**
 * Entitlement as last known; expiresAtMillis is null when no expiry is given.
 */
data class EntitlementState(
    val plan: String,
    val active: Boolean,
    val requiresOnlineValidation: Boolean,
    val inGracePeriod: Boolean,
    val expiresAtMillis: Long?,
    val statusMessage: String,
)
