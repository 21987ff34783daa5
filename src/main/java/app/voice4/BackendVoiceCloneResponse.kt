/*
 * Holds a decoded voice clone result. success and safe_message are required, and the five ids
 * default to null when they are absent.
 */
package app.voice4

import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
data class BackendVoiceCloneResponse(val success: Boolean, @SerialName("voice_id") val voiceId: String? = null, @SerialName("voice_profile_id") val voiceProfileId: String? = null, @SerialName("provider_voice_id") val providerVoiceId: String? = null, @SerialName("provider_name") val providerName: String? = null, @SerialName("audit_id") val auditId: String? = null, @SerialName("safe_message") val safeMessage: String) {
    companion object
}
