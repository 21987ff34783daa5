/*
 * Serializable conference start request whose keys are the property names. The first six
 * parameters have no defaults, so they must be present when decoding, and the rest fall back to
 * defaults.
 */
package app.voice4

import kotlinx.serialization.Serializable

@Serializable
data class ConferenceStartPayload(
    val targetPhoneNumber: String,
    val userPhoneNumber: String?,
    val caseId: String?,
    val goal: String,
    val language: String,
    val voiceProfileId: String?,
    val tone: String = "professional",
    val strategy: String? = null,
    val callerName: String = "Användaren",
    val personalNumber: String? = null,
    val caseMatter: String? = null,
    val aiConsent: Boolean = true,
    val voiceConsent: Boolean = false,
    val transparencyAcknowledged: Boolean = true,
    val mode: String = "confbridge_gateway"
)
