/*
 * Contract for sending voice audio out. enroll takes a profile's labelled samples, and
 * uploadVoiceClone takes one raw file whose MIME type may be null. Both results carry the
 * provider's voice id and an audit id that may be null.
 */
package app.bridge.model

/** Cloud voice uploads: an ElevenLabs voice clone and the 3-5 sample voice enrollment. */
interface SpeechUploader {
    val baseUrl: String

    suspend fun enroll(request: VoiceEnrollmentRequest): VoiceEnrollmentResult

    suspend fun uploadVoiceClone(name: String, bytes: ByteArray, mimeType: String?, fileName: String): VoiceCloneResult
}

data class VoiceCloneResult(val provider: String, val providerVoiceId: String, val auditId: String?)

data class VoiceEnrollmentRequest(val profileId: String, val displayName: String, val language: app.support.Language, val samples: List<VoiceSample>)

data class VoiceEnrollmentResult(val providerName: String, val providerVoiceId: String, val auditId: String?)
