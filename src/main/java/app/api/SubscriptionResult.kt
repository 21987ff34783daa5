/*
 * Subscription record whose snake_case property names serve directly as its serialized keys; both
 * nullable fields default to null.
 */
package app.api

import kotlinx.serialization.Serializable

@Serializable
internal data class SubscriptionResult(
    val id: String,
    val product_id: String,
    val plan: String,
    val status: String,
    val auto_renewing: Boolean,
    val valid_until: String? = null,
    val latest_notification: String? = null,
)
