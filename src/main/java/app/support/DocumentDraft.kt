/*
 * Holds one document draft linked to a case by caseId, with creation and update times in
 * milliseconds.
 */
package app.support

data class DocumentDraft(
  val id: String,
  val caseId: String,
  val type: DocumentType,
  val subject: String,
  val body: String,
  val createdAtMillis: Long,
  val updatedAtMillis: Long,
)
