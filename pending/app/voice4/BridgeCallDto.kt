package app.voice4

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a payload missing any key still decodes; absent numbers read as
 * zero or null and absent statuses as "unknown", "idle" or "no_voice".
 */
@Serializable
data class BridgeCallDto(
    val callId: String? = null,
    val provider: String? = null,
    val state: String = "unknown",
    val mediaConnected: Boolean = false,
    val speaking: Boolean = false,
    val transcriptTurns: Int = 0,
    val safeError: String? = null,
    val voiceProfileId: String? = null,
    val voiceMode: String = "no_voice",
    val voiceProviderConfigured: Boolean = false,
    val voiceCloneReady: Boolean = false,
    val ttsStatus: String = "idle",
    val sttStatus: String = "idle",
    val aiStatus: String = "idle",
    val aiLatencyMs: Int? = null,
    val ttsFirstAudioMs: Int? = null,
    val sttReconnects: Int = 0,
    val lastTtsError: String? = null,
    val fallbackUsed: Boolean = false,
    val paused: Boolean = false,
    val turns: List<BridgeTurnDto> = emptyList(),
    val safeMessage: String? = null,
)
