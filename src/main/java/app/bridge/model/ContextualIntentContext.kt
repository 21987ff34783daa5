/*
 * Groups language, tone, an optional voice label and goal, and a list of history items.
 */
package app.bridge.model

data class ContextualIntentContext(
    val language: String,
    val tone: String,
    val selectedVoiceLabel: String?,
    val currentGoal: String?,
    val history: List<ContextualIntentHistoryItem>
)
