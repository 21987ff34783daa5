package app.voice4

import app.bridge.model.AuthGateway
import app.bridge.model.SpeechUploader
import app.util.awaitToken
import kotlinx.serialization.json.Json
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

class SpeechUploadClient(
    private val client: okhttp3.OkHttpClient,
    private val firebaseTokenProvider: AuthGateway,
) : SpeechUploader {
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Returns null when neither the awaited token nor the fallback is non-blank, so callers must
     * handle a missing token.
     */
    private suspend fun fetchFirebaseToken(): String? {
        val token = awaitToken(firebaseTokenProvider)
        if (!token.isNullOrBlank()) return token
        // Fallback token, used only when it is not blank.
        val fallback = "".trim()
        if (fallback.isNotBlank()) return fallback
        return null
    }

    companion object {
        private val wavMediaType: MediaType = "audio/wav".toMediaType()
    }
}
