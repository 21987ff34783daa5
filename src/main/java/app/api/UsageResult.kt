/*
 * Property names match the JSON keys directly, and reserved_minutes defaults to 0 when absent.
 */
package app.api

import kotlinx.serialization.Serializable

@Serializable
data class UsageResult(
    val allowed_minutes: Int,
    val used_minutes: Int,
    val reserved_minutes: Int = 0,
    val remaining_minutes: Int,
    val allowed_scans: Int,
    val used_scans: Int,
    val remaining_scans: Int,
    val period_key: String
)
