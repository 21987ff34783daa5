/*
 * Serializable alternative option; effects and caution default to empty when absent from the
 * input.
 */
package app.support

import kotlinx.serialization.Serializable

@Serializable
data class SupportNextAlternative(
    val id: String,
    val title: String,
    val label: String,
    val effects: List<String> = emptyList(),
    val caution: String = "",
)
