/*
 * Serializable voice test request: an optional voice profile id, AI consent defaulting to true and
 * voice consent to false.
 */
package app.voice4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.nortador.premium.data.provider.VoiceTestPayload")
data class VoiceTestPayload(
    @SerialName("voice_profile_id") val voiceProfileId: String?,
    @SerialName("ai_consent") val aiConsent: Boolean = true,
    @SerialName("voice_consent") val voiceConsent: Boolean = false,
)
