/*
 * Describes one navigator step: its text, its SupportProgress and its target ActionCategory.
 */
package app.support

data class SupportNavigatorStep(
    val title: String,
    val detail: String,
    val progress: SupportProgress,
    val destination: ActionCategory,
)
