/*
 * Uploads 3 to 5 voice recordings as a multipart form to the conversation backend's voice/clone
 * endpoint and turns the JSON reply into an enrollment result. Each PCM16 sample is wrapped as
 * WAV, attached as a files part and recorded in encodedSamples, so the finally block wipes every
 * encoded buffer whether the upload succeeds or throws. The HTTP client, token lookup and JSON
 * decoder all come from the injected SpeechUploadClient.
 */
package app.voice4

import app.bridge.model.VoiceEnrollmentRequest
import app.bridge.model.VoiceEnrollmentResult
import java.io.IOException
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import security.SensitiveBytes

internal class VoiceEnrollmentUploader(
    private val request: VoiceEnrollmentRequest,
    private val service: SpeechUploadClient,
) {
    suspend fun upload(): VoiceEnrollmentResult {
        val encodedSamples = mutableListOf<ByteArray>()
        try {
            val baseUrl = BuildConfig.VOXA_CONVERSATION_BACKEND_URL.trimEnd('/')
            check(baseUrl.isNotBlank()) { "VOXA conversation backend is not configured." }
            // The count is checked before any encoding, so 2 or 6 samples throw
            // IllegalArgumentException with nothing yet to wipe.
            require(request.samples.size in 3..5) { "Cloud enrollment requires 3-5 owned voice samples." }
            // The four consent and attestation fields are sent as the literal string true whatever
            // the request holds.
            val body = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("display_name", request.displayName)
                .addFormDataPart("language", request.language.code)
                .addFormDataPart("client_profile_id", request.profileId)
                .addFormDataPart("explicit_consent", "true")
                .addFormDataPart("voice_profile_consent", "true")
                .addFormDataPart("ownership_attestation", "true")
                .addFormDataPart("transparency_acknowledged", "true")
            // Part names count from 1, so three samples become owned_voice_sample_1.wav to
            // owned_voice_sample_3.wav. Each buffer is recorded before it is attached, so a
            // failure midway still wipes it.
            request.samples.forEachIndexed { index, sample ->
                val wavSample = PcmWav.pcm16ToWav(sample.pcm16).also(encodedSamples::add)
                body.addFormDataPart(
                    "files",
                    "owned_voice_sample_${index + 1}.wav",
                    wavSample.toRequestBody(SpeechUploadClient.wavMediaType),
                )
            }
            val httpRequest = Request.Builder()
                .url("$baseUrl/voice/clone")
                .header("Accept", "application/json")
                .header("X-VOXA-Protocol", "voice-enrollment-v1")
                .apply {
                    // With a null token, the request goes out with no Authorization header.
                    service.fetchFirebaseToken()?.let { header("Authorization", "Bearer $it") }
                }
                .post(body.build())
                .build()
            service.client.newCall(httpRequest).execute().use { response ->
                val responseBody = response.body?.string().orEmpty()
                if (!response.isSuccessful) {
                    // The error message is the first 240 characters of the body, or one naming the
                    // HTTP code when the body is blank.
                    throw IOException(
                        responseBody.take(240).ifBlank {
                            "Voice enrollment backend returned HTTP ${response.code}."
                        },
                    )
                }
                val decoded = service.json.decodeFromString(BackendVoiceCloneResponse.serializer(), responseBody)
                if (!decoded.success) throw IOException(decoded.safeMessage)
                // A missing or blank provider name or voice id fails the upload; auditId passes
                // through unchecked.
                return VoiceEnrollmentResult(
                    providerName = decoded.providerName?.takeIf { it.isNotBlank() }
                        ?: throw IOException("Voice enrollment response did not include a provider name."),
                    providerVoiceId = decoded.providerVoiceId?.takeIf { it.isNotBlank() }
                        ?: throw IOException("Voice enrollment response did not include a provider voice id."),
                    auditId = decoded.auditId,
                )
            }
        } finally {
            encodedSamples.forEach(SensitiveBytes::wipe)
        }
    }
}
