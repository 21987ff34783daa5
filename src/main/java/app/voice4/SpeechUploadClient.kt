/*
 * Implements SpeechUploader by holding the HTTP client, a lenient Json instance and a token
 * lookup. Each upload is handed to a new job object, which receives this client.
 */
package app.voice4

import app.bridge.model.AuthGateway
import app.bridge.model.SpeechUploader
import app.bridge.model.VoiceCloneResult
import app.bridge.model.VoiceEnrollmentRequest
import app.bridge.model.VoiceEnrollmentResult
import app.util.awaitToken
import kotlinx.serialization.json.Json
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

class SpeechUploadClient(
    val client: okhttp3.OkHttpClient,
    private val firebaseTokenProvider: AuthGateway,
) : SpeechUploader {
    /**
     * Unknown keys in responses are skipped instead of failing decoding.
     */
    internal val json = Json { ignoreUnknownKeys = true }

    /**
     * A null or blank token from the provider is never returned directly.
     */
    internal suspend fun fetchFirebaseToken(): String? {
        val token = awaitToken(firebaseTokenProvider)
        if (!token.isNullOrBlank()) return token
        // Fallback token, used only when it is not blank.
        val fallback = "".trim()
        if (fallback.isNotBlank()) return fallback
        return null
    }

    override val baseUrl: String = BuildConfig.VOXA_CONVERSATION_BACKEND_URL

    override suspend fun uploadVoiceClone(name: String, bytes: ByteArray, mimeType: String?, fileName: String): VoiceCloneResult =
        VoiceCloneUploadJob(name, bytes, mimeType, fileName, this).upload()

    /**
     * Like uploadVoiceClone, this builds a fresh job for each call and passes this client to it.
     */
    override suspend fun enroll(request: VoiceEnrollmentRequest): VoiceEnrollmentResult = VoiceEnrollmentUploader(request, this).upload()

    companion object {
        internal val wavMediaType: MediaType = "audio/wav".toMediaType()
    }
}
