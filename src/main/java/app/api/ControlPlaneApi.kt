/*
 * VoxaApiClient implements this interface, and there accountKey simply returns currentAccountId().
 * The id is read fresh on each access, so a caller can compare it before and after each suspending
 * call.
 */
package app.api

import app.bridge.model.ControlPlaneEntitlement

// PremiumBillingManager names the control plane's account configuration AppConfig.
typealias AppConfig = BillingAccount

/** The control plane as billing uses it: the account's store configuration and its entitlements. */
interface ControlPlaneApi {
    /** Who the calls are made for; it changes with the account, so callers compare it between steps. */
    val accountKey: String?

    fun currentAccountId(): String?

    suspend fun getAccount(): AppConfig

    suspend fun getEntitlements(): List<ControlPlaneEntitlement>

    suspend fun verifyPurchase(purchaseToken: String, productId: String): ControlPlaneEntitlement
}
