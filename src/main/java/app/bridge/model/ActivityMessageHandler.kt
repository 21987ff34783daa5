/*
 * Every member suspends. Only onActivityResumed is handed the activity; plans, membership and
 * purchase take none.
 */
package app.bridge.model

import android.app.Activity

/**
 * The membership and purchase gateway the activity holds: plans, membership and purchases, and a
 * hook for each time the activity comes to the front.
 */
interface ActivityMessageHandler {
    suspend fun queryProductInfos(): List<SubscriptionPlan>

    suspend fun checkMembership(): EntitlementState

    suspend fun purchaseSubscription(productId: String): BillingOperationResult

    suspend fun onActivityResumed(activity: Activity)
}
