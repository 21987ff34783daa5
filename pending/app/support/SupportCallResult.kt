package app.support

import kotlinx.serialization.Serializable

/**
 * Only the first five fields are required; the rest fall back to these defaults when absent.
 */
@Serializable data class SupportCallResult(
    val callId: String,
    val caseId: String,
    val version: Int,
    val state: String,
    val destination: String,
    val transcript: List<SupportCallTurn> = emptyList(),
    val transcriptTruncated: Boolean = false,
    val reviewed: Boolean = false,
    val reviewNotes: String = "",
    val durationSeconds: Int? = null,
    val carrierConfirmed: Boolean = false
)
