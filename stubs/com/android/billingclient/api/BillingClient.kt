// Stand-in for Google Play Billing's BillingClient, which is not served here. It connects at once,
// lists the subscription products the app asks for, and answers unpaid: it holds no purchases, and
// a purchase flow ends as cancelled. Only a test's own call to [TestStore.setPurchase] gives it a
// purchase, which a later flow for that product then completes.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context

class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {
    var isReady: Boolean = false
        private set

    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
        const val SERVICE_UNAVAILABLE = 2
    }

    object ProductType {
        const val SUBS = "subs"
    }

    class Builder internal constructor(@Suppress("UNUSED_PARAMETER") context: Context) {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun enablePendingPurchases(params: PendingPurchasesParams) = apply {}
        fun build() = BillingClient(listener)
    }

    /**
     * The listener is called at once with OK on the calling thread, whereas Play's BillingClient
     * connects to its service and reports back later.
     */
    fun startConnection(listener: BillingClientStateListener) {
        isReady = true
        listener.onBillingSetupFinished(result(BillingResponseCode.OK))
    }

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        // Every requested subscription id gets monthly details and other product types are
        // dropped, whereas Play answers only for products it has set up.
        val details = params.products.filter { it.productType == ProductType.SUBS }.map { ProductDetails.monthly(it.productId) }
        listener.onProductDetailsResponse(result(BillingResponseCode.OK), details)
    }

    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        val owned = if (params.productType == ProductType.SUBS) TestStore.owned() else emptyList()
        listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), owned)
    }

    /** Only a purchase set by a test completes the flow; any other flow is cancelled. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        // The listener is called before this returns, whereas in Play the flow opens a purchase
        // screen and onPurchasesUpdated follows the user's choice.
        val productIds = params.productDetailsParamsList.map { it.productDetails.productId }
        val purchase = TestStore.complete(productIds, params.obfuscatedAccountId)
        if (purchase == null) {
            listener?.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null)
        } else {
            listener?.onPurchasesUpdated(result(BillingResponseCode.OK), mutableListOf(purchase))
        }
        return result(BillingResponseCode.OK)
    }

    /** The store's side of the stand-in: empty unless a test sets a purchase. */
    object TestStore {
        private var offered: Purchase? = null
        private val purchases = mutableListOf<Purchase>()

        /** Called by tests only: the next flow for this purchase's product completes with it. */
        @Synchronized
        fun setPurchase(purchase: Purchase?) {
            offered = purchase
            purchases.clear()
        }

        @Synchronized
        internal fun owned(): List<Purchase> = purchases.toList()

        @Synchronized
        internal fun complete(productIds: List<String>, accountId: String?): Purchase? {
            val purchase = offered?.takeIf { p -> p.products.any { it in productIds } } ?: return null
            val bought = Purchase(purchase.products, purchase.purchaseToken, purchase.purchaseState, AccountIdentifiers(accountId))
            purchases.add(bought)
            offered = null
            return bought
        }
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context) = Builder(context)

        internal fun result(code: Int) = BillingResult.newBuilder().setResponseCode(code).build()
    }
}

fun interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected() {}
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?)
}

fun interface ProductDetailsResponseListener {
    fun onProductDetailsResponse(result: BillingResult, details: List<ProductDetails>)
}

fun interface PurchasesResponseListener {
    fun onQueryPurchasesResponse(result: BillingResult, purchases: List<Purchase>)
}
