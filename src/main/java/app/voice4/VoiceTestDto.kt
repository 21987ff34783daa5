/*
 * Holds a voice test reply for kotlinx.serialization, mapping snake_case JSON keys onto
 * properties. Every property has a default, so any missing key decodes as no cloud voice, no clone
 * ready, the Android TTS fallback voice and fallback_used set to true.
 */
package app.voice4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VoiceTestDto(
    @SerialName("cloud_voice_available")
    val cloudVoiceAvailable: Boolean = false,
    @SerialName("voice_profile_id")
    val voiceProfileId: String? = null,
    val provider: String? = null,
    @SerialName("used_voice")
    val usedVoice: String = "android_tts_fallback",
    @SerialName("voice_clone_ready")
    val voiceCloneReady: Boolean = false,
    @SerialName("fallback_used")
    val fallbackUsed: Boolean = true,
    @SerialName("clone_provider_configured")
    val cloneProviderConfigured: Boolean = false,
    @SerialName("safe_message")
    val safeMessage: String = "",
)
