/*
 * Immutable UI snapshot of one gateway call; the defaults describe an idle phase with no call,
 * report or error.
 */
package app.voice3

internal data class GatewayCallUiState(
    val phase: GatewayPhase = GatewayPhase.IDLE,
    val callId: String? = null,
    val status: String = "",
    val destinationE164: String = "",
    val durationSeconds: Int? = null,
    val report: GatewayCallReportDraft? = null,
    val error: String? = null,
)
