/*
 * Holds conference call inputs; unlike BridgeRealCallRequest, voiceConsent has no default, so each
 * construction must set it explicitly.
 */
package app.bridge.model

data class ConferenceCallRequest(
    val targetPhoneNumber: String,
    val userPhoneNumber: String?,
    val caseId: String?,
    val goal: String,
    val language: String,
    val voiceProfileId: String?,
    val voiceConsent: Boolean,
    val tone: String,
    val strategy: String?,
    val callerName: String,
    val personalNumber: String?,
    val caseMatter: String?,
)
