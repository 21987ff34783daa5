/*
 * Describes one case contact: name, role, optional channel, millisecond timestamps.
 */
package app.support

data class CaseContact(
    val id: String,
    val caseId: String,
    val displayName: String,
    val role: String,
    val channel: String?,
    val createdAtMillis: Long,
    val updatedAtMillis: Long,
)
