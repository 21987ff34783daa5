/*
 * Plan offer record; unless the caller overrides the defaults, a plan is purchasable and carries a
 * fixed Swedish monthly-renewal notice.
 */
package app.bridge.model

data class SubscriptionPlan(
    val id: String,
    val title: String,
    val priceLabel: String,
    val featureSummary: List<String>,
    val availableForPurchase: Boolean = true,
    val statusMessage: String = "Förnyas varje månad tills du säger upp abonnemanget via Google Play."
)
