package app.voice4

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so any field missing from the input decodes to that default; only
 * callId, conferenceId, lastError and safeMessage can be null.
 */
@Serializable
data class ConferenceCallDto(
    val callId: String? = null,
    val conferenceId: String? = null,
    val status: String = "unknown",
    val paused: Boolean = false,
    val aiMode: String = "active",
    val targetLegStatus: String = "pending",
    val userLegStatus: String = "pending",
    val aiLegStatus: String = "pending",
    val gatewayRoute: String = "",
    val isSimulated: Boolean = false,
    val mediaConnected: Boolean = false,
    val speaking: Boolean = false,
    val voiceMode: String = "no_voice",
    val voiceCloneReady: Boolean = false,
    val fallbackUsed: Boolean = false,
    val lastError: String? = null,
    val turns: List<BridgeTurnDto> = emptyList(),
    val safeMessage: String? = null,
)
