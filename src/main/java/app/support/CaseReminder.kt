/*
 * Holds one reminder for a case: title, due time, completion flag, source and timestamps.
 */
package app.support

data class CaseReminder(
    val id: String,
    val caseId: String,
    val title: String,
    val dueAtMillis: Long,
    val completed: Boolean,
    val source: ReminderSource,
    val createdAtMillis: Long,
    val updatedAtMillis: Long
)
