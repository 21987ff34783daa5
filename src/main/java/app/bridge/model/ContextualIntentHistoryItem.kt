/*
 * One history entry with title and summary, an optional E.164 number and an optional update time
 * in milliseconds.
 */
package app.bridge.model

data class ContextualIntentHistoryItem(
    val title: String,
    val summary: String,
    val phoneNumberE164: String?,
    val updatedAtMillis: Long?
)
