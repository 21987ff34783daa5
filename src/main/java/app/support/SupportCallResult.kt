/*
 * Describes a support call as exchanged through kotlinx.serialization, with snake_case names on
 * the wire.
 */
package app.support

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * callId, caseId, version, state and destination have no default and must be present in input; the
 * other properties take their defaults when absent, and durationSeconds stays null.
 */
@Serializable data class SupportCallResult(
    @SerialName("call_id") val callId: String,
    @SerialName("case_id") val caseId: String,
    val version: Int,
    val state: String,
    val destination: String,
    val transcript: List<SupportCallTurn> = emptyList(),
    @SerialName("transcript_truncated") val transcriptTruncated: Boolean = false,
    val reviewed: Boolean = false,
    @SerialName("review_notes") val reviewNotes: String = "",
    @SerialName("duration_seconds") val durationSeconds: Int? = null,
    @SerialName("carrier_confirmed") val carrierConfirmed: Boolean = false
)
