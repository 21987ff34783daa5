/*
 * Asks the billing client for details of a set of subscription products and suspends until
 * ProductDetailsResumeListener resumes the coroutine with the result.
 */
package app.voice4

import billing.ProductDetailsResumeListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams
import kotlinx.coroutines.suspendCancellableCoroutine

private class ProductDetailsQueryJob(
    private val productIds: Set<String>,
    private val billingClient: PremiumBillingManager,
) {
    /**
     * Each id becomes one product entry of type SUBS, and the return value is whatever the
     * listener hands to the continuation.
     */
    suspend fun query(): Any? =
        suspendCancellableCoroutine { cont ->
            val products = productIds.map { id ->
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(id)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            }
            val params = QueryProductDetailsParams.newBuilder()
                .setProductList(products)
                .build()
            // The query goes through the billingClient property of PremiumBillingManager.
            billingClient.billingClient.queryProductDetailsAsync(
                params,
                ProductDetailsResumeListener(cont)
            )
        }
}
