/*
 * Describes one voice profile. Only voice_profile_id is required; the other fields fall back to
 * "", 0.0 or false when missing.
 */
package app.voice4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BridgeVoiceProfileDto(@SerialName("voice_profile_id") val voiceProfileId: String, @SerialName("provider_name") val providerName: String = "", @SerialName("display_name") val displayName: String = "", val language: String = "", @SerialName("created_at") val createdAt: Double = 0.0, @SerialName("is_default") val isDefault: Boolean = false) {
    companion object
}

/** The name the profile list's companion reads this serializer under. */
val BridgeVoiceProfileDtoSerializer = BridgeVoiceProfileDto.serializer()
