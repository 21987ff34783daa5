/*
 * Three document kinds: letter, email and complaint.
 */
package app.support

/** Stored by name (RoomConverters, archive JSON). */
enum class DocumentType {
    Letter,
    Email,
    Complaint
}
