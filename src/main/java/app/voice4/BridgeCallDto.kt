/*
 * Serializable snapshot of one bridge call, with snake_case JSON keys mapped through SerialName.
 * Every field has a default, so a payload missing keys still decodes, for example to state
 * "unknown", voice mode "no_voice" and idle TTS, STT and AI statuses. The nullable latency fields
 * leave unmeasured distinct from zero.
 */
package app.voice4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * turns holds the turn entries and defaults to empty; transcriptTurns is a separate count that is
 * not derived from that list.
 */
@Serializable
data class BridgeCallDto(
    @SerialName("call_id")
    val callId: String? = null,
    val provider: String? = null,
    val state: String = "unknown",
    @SerialName("media_connected")
    val mediaConnected: Boolean = false,
    val speaking: Boolean = false,
    @SerialName("transcript_turns")
    val transcriptTurns: Int = 0,
    @SerialName("safe_error")
    val safeError: String? = null,
    @SerialName("voice_profile_id")
    val voiceProfileId: String? = null,
    @SerialName("voice_mode")
    val voiceMode: String = "no_voice",
    @SerialName("voice_provider_configured")
    val voiceProviderConfigured: Boolean = false,
    @SerialName("voice_clone_ready")
    val voiceCloneReady: Boolean = false,
    @SerialName("tts_status")
    val ttsStatus: String = "idle",
    @SerialName("stt_status")
    val sttStatus: String = "idle",
    @SerialName("ai_status")
    val aiStatus: String = "idle",
    @SerialName("ai_latency_ms")
    val aiLatencyMs: Int? = null,
    @SerialName("tts_first_audio_ms")
    val ttsFirstAudioMs: Int? = null,
    @SerialName("stt_reconnects")
    val sttReconnects: Int = 0,
    @SerialName("last_tts_error")
    val lastTtsError: String? = null,
    @SerialName("fallback_used")
    val fallbackUsed: Boolean = false,
    val paused: Boolean = false,
    val turns: List<BridgeTurnDto> = emptyList(),
    @SerialName("safe_message")
    val safeMessage: String? = null,
)
