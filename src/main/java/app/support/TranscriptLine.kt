/*
 * One speaker's line of text in a case, stamped in milliseconds.
 */
package app.support

data class TranscriptLine(val lineId: String, val caseId: String, val speaker: Speaker, val text: String, val createdAtMillis: Long)
