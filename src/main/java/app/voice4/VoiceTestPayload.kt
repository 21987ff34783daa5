/*
 * Serializable body with snake_case keys. voice_profile_id must appear but may be null, and both
 * consent flags have defaults.
 */
package app.voice4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VoiceTestPayload(
    @SerialName("voice_profile_id") val voiceProfileId: String?,
    @SerialName("ai_consent") val aiConsent: Boolean = true,
    @SerialName("voice_consent") val voiceConsent: Boolean = false,
)
