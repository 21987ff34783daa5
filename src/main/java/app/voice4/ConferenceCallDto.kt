/*
 * Holds the state of a conference call as decoded from JSON with snake_case keys, covering the
 * status of each leg, media and voice flags, the last error and the list of conversation turns.
 */
package app.voice4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a missing key decodes to that default, and status, paused,
 * speaking and turns use their property names as keys.
 */
@Serializable
data class ConferenceCallDto(
    @SerialName("call_id")
    val callId: String? = null,
    @SerialName("conference_id")
    val conferenceId: String? = null,
    val status: String = "unknown",
    val paused: Boolean = false,
    @SerialName("ai_mode")
    val aiMode: String = "active",
    @SerialName("target_leg_status")
    val targetLegStatus: String = "pending",
    @SerialName("user_leg_status")
    val userLegStatus: String = "pending",
    @SerialName("ai_leg_status")
    val aiLegStatus: String = "pending",
    @SerialName("gateway_route")
    val gatewayRoute: String = "",
    @SerialName("is_simulated")
    val isSimulated: Boolean = false,
    @SerialName("media_connected")
    val mediaConnected: Boolean = false,
    val speaking: Boolean = false,
    @SerialName("voice_mode")
    val voiceMode: String = "no_voice",
    @SerialName("voice_clone_ready")
    val voiceCloneReady: Boolean = false,
    @SerialName("fallback_used")
    val fallbackUsed: Boolean = false,
    @SerialName("last_error")
    val lastError: String? = null,
    val turns: List<BridgeTurnDto> = emptyList(),
    @SerialName("safe_message")
    val safeMessage: String? = null,
)
