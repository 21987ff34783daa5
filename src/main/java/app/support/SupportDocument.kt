/*
 * Describes one revision of a document within a case and series: its hash, size, type, label and
 * creation time. Only the optional review time and note have defaults, so every other field must
 * be given.
 */
package app.support

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SupportDocument(@SerialName("id")
val id: String, @SerialName("case_id")
val caseId: String, @SerialName("series_id")
val seriesId: String, val revision: Int, val sha256: String, @SerialName("size_bytes")
val sizeBytes: Int, @SerialName("mime")
val mime: String, @SerialName("label")
val label: String, @SerialName("created_at")
val createdAt: String, @SerialName("reviewed_at")
val reviewedAt: String? = null, @SerialName("review_note")
val reviewNote: String = "")
