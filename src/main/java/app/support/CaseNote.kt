/*
 * Holds one note's text, its owning case id and its creation and update times.
 */
package app.support

data class CaseNote(
    val id: String,
    val caseId: String,
    val body: String,
    val createdAtMillis: Long,
    val updatedAtMillis: Long
)
