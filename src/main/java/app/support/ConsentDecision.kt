/*
 * Records whether one consent type was granted, with an optional reason.
 */
package app.support

data class ConsentDecision(
    val type: ConsentType,
    val granted: Boolean,
    val reason: String?,
)
