/*
 * Serializable entitlement record whose snake_case fields match the wire names, with optional
 * validity bounds.
 */
package app.api

import kotlinx.serialization.Serializable

@Serializable
data class EntitlementResult(
    val product_id: String,
    val plan: String,
    val status: String,
    val valid_from: String? = null,
    val valid_until: String? = null,
    val source: String,
)
