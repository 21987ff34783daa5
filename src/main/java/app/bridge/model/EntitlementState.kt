/*
 * Entitlement status as plan name, active, grace and online-validation flags, an optional expiry
 * in milliseconds, and a message.
 */
package app.bridge.model

data class EntitlementState(
    val planName: String,
    val active: Boolean,
    val requiresOnlineValidation: Boolean,
    val inGrace: Boolean,
    val expiresAtMillis: Long?,
    val statusMessage: String,
)
