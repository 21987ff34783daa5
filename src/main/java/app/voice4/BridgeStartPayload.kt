/*
 * Serializable bridge start request whose SerialName annotations map the camelCase properties to
 * snake_case JSON keys. Only destinationE164, caseId, goal, language and voiceProfileId have no
 * default, so callers must pass them, even when the nullable ones are null.
 */
package app.voice4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Whether defaulted values such as tone professional or aiConsent true are written out depends on
 * the Json instance's encodeDefaults setting.
 */
@Serializable
data class BridgeStartPayload(
    @SerialName("destination_e164") val destinationE164: String,
    @SerialName("case_id") val caseId: String?,
    @SerialName("support_case_id") val supportCaseId: String? = null,
    @SerialName("support_case_version") val supportCaseVersion: Int? = null,
    val goal: String,
    val language: String,
    @SerialName("voice_profile_id") val voiceProfileId: String?,
    @SerialName("voice_id") val voiceId: String? = null,
    val tone: String = "professional",
    val strategy: String? = null,
    @SerialName("caller_name") val callerName: String = "Anv\u00e4ndaren",
    @SerialName("personal_number") val personalNumber: String? = null,
    @SerialName("case_matter") val caseMatter: String? = null,
    @SerialName("ai_consent") val aiConsent: Boolean = true,
    @SerialName("voice_consent") val voiceConsent: Boolean = false,
    @SerialName("transparency_acknowledged") val transparencyAcknowledged: Boolean = true
)
