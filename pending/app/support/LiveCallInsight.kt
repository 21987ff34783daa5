/*
 * Holds one titled insight with its detail text and LiveCallType.
 */
package app.support

data class LiveCallInsight(
    val title: String,
    val detail: String,
    val type: LiveCallType,
)
