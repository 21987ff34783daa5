/*
 * Wraps the callback-based purchase query in a suspending call that resumes with the billing
 * result and the purchase list.
 */
package app.voice4

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryPurchasesParams
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class PurchaseQueryCoroutine(private val billing: PremiumBillingManager) {
    /**
     * Queries SUBS-type purchases only.
     */
    private suspend fun invoke(): QueryPurchasesResult = suspendCancellableCoroutine { continuation ->
        billing.billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        ) { result, purchases ->
            continuation.resume(QueryPurchasesResult(result, purchases))
        }
    }
}
