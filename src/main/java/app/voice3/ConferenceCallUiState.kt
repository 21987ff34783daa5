/*
 * Holds one snapshot of a conference call's display state, from identifiers and per-leg statuses
 * to live turns and an optional error.
 */
package app.voice3

data class ConferenceCallUiState(
    val callId: String?,
    val conferenceId: String?,
    val active: Boolean,
    val status: String,
    val statusLabel: String,
    val paused: Boolean,
    val aiMode: String,
    val targetLegStatus: String,
    val userLegStatus: String,
    val aiLegStatus: String,
    val gatewayRoute: String,
    val isSimulated: Boolean?,
    val aiSpeaking: Boolean,
    val liveTurns: List<AiCallTurn>,
    val error: String?
)
