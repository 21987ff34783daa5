package app.voice4

import android.app.Activity
import app.api.BillingAccount
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class BillingFlowLauncher(
    private val billing: PremiumBillingManager,
    private val expectedAccountId: String,
    private val accountId: BillingAccount,
    private val productDetails: ProductDetails,
    private val offerDetails: ProductDetails.SubscriptionOfferDetails,
) {
    suspend fun launch(): BillingResult {
        val activity: Activity? = billing.activityRef.get()
        // An account switch after this launcher was built fails here, before any flow params are
        // built.
        if (activity == null || activity.isFinishing || expectedAccountId != billing.controlPlaneApi.currentAccountId()) {
            return PremiumBillingManager.errorResult("Öppna VOXA och logga in igen.")
        }
        val flowParams = BillingFlowParams
            .newBuilder()
            .setObfuscatedAccountId(accountId.obfuscatedAccountId)
            .setProductDetailsParamsList(
                listOf(
                    BillingFlowParams.ProductDetailsParams
                        .newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(offerDetails.offerToken)
                        .build(),
                ),
            ).build()
        return suspendCancellableCoroutine { continuation ->
            billing.pendingPurchase = continuation
            continuation.invokeOnCancellation { billing.pendingPurchase = null }
            val launchResult = billing.billingClient.launchBillingFlow(activity, flowParams)
            // When the launch itself is not OK, the parked continuation is cleared and resumed
            // with the launch result; isActive skips continuations already resumed or cancelled.
            if (launchResult.responseCode != BillingClient.BillingResponseCode.OK && continuation.isActive) {
                billing.pendingPurchase = null
                continuation.resume(launchResult)
            }
        }
    }
}
