/*
 * Request body with two required strings: a purchase token and a product ID.
 */
package app.api

import kotlinx.serialization.Serializable

@Serializable
internal data class PurchaseVerifyPayload(
  val purchase_token: String,
  val product_id: String,
)
