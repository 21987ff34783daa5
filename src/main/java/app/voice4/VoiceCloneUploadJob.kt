/*
 * Validates a voice sample and its name, sends them with consent fields as a multipart form to the
 * clone endpoint, and maps the JSON reply to a VoiceCloneResult. The HTTP client, the JSON parser
 * and the token all come from the SpeechUploadClient. The audio array is passed to wipe once the
 * request phase ends, whether it succeeded or failed.
 */
package app.voice4

import app.bridge.model.VoiceCloneResult
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import security.wipe

internal class VoiceCloneUploadJob(
    private val voiceName: String,
    private val audioBytes: ByteArray,
    private val mimeType: String?,
    private val fileName: String,
    private val authProvider: SpeechUploadClient,
) {
    suspend fun upload(): VoiceCloneResult {
        val base = "https://backend.example/v1".trimEnd('/')
        if (base.isBlank()) {
            throw IllegalStateException("VOXA conversation backend is not configured.")
        }
        val cleanName = voiceName.trim()
        // Length is measured after trimming and must be 2 to 80 inclusive, so "  A  " trims to one
        // character and fails.
        require(cleanName.length in 2..80) { "Voice name must contain 2-80 characters." }
        require(audioBytes.size >= 4_000) { "Voice recording is too short." }
        // Together with the line above, this limits the sample to 4,000 to 8,388,608 bytes
        // inclusive, which is 8 MiB.
        require(audioBytes.size <= 8_388_608) { "Voice recording is too large." }

        // A null or unparsable MIME type falls back to application/octet-stream.
        val media = (mimeType ?: "application/octet-stream").toMediaTypeOrNull()
            ?: "application/octet-stream".toMediaType()
        // The consent parts are always the constant value true, and a blank file name is replaced
        // by a default name.
        val requestBody = okhttp3.MultipartBody.Builder()
            .setType(okhttp3.MultipartBody.FORM)
            .addFormDataPart("name", cleanName)
            .addFormDataPart("language", "sv-SE")
            .addFormDataPart("explicit_consent", "true")
            .addFormDataPart("voice_profile_consent", "true")
            .addFormDataPart("ownership_attestation", "true")
            .addFormDataPart("transparency_acknowledged", "true")
            .addFormDataPart("file", fileName.ifBlank { "voxa_voice_sample.wav" }, audioBytes.toRequestBody(media))
            .build()
        return try {
            // When the token is null, the request is sent without an Authorization header.
            val token = authProvider.fetchFirebaseToken()
            val request = okhttp3.Request.Builder()
                .url("$base/tts/clone")
                .header("Accept", "application/json")
                .header("X-VOXA-Protocol", "tts-voice-v1")
                .apply { if (token != null) header("Authorization", "Bearer $token") }
                .post(requestBody)
                .build()
            // execute runs the call synchronously on the current thread, and use closes the
            // response on every path.
            authProvider.client.newCall(request).execute().use { response ->
                val raw = response.body?.string().orEmpty()
                if (!response.isSuccessful) {
                    // The error text is the first 240 characters of the body, or a message with
                    // the status code when the body is blank.
                    throw java.io.IOException(raw.take(240).ifBlank { "Voice clone backend returned HTTP ${response.code}." })
                }
                val payload = authProvider.json.decodeFromString(BackendVoiceCloneResponse.serializer(), raw)
                if (!payload.success) throw java.io.IOException(payload.safeMessage)
                // voiceId takes precedence over providerVoiceId, and a blank id counts as missing.
                val providerVoiceId = (payload.voiceId ?: payload.providerVoiceId)
                    ?.takeIf { it.isNotBlank() }
                    ?: throw java.io.IOException("Voice clone response did not include a provider voice id.")
                // When the reply names no provider, a fixed provider name is used instead.
                VoiceCloneResult(
                    provider = payload.providerName ?: "ElevenLabs",
                    providerVoiceId = providerVoiceId,
                    auditId = payload.auditId,
                )
            }
        } finally {
            // Runs whether the upload returns or throws, including on token, HTTP and parse
            // failures.
            audioBytes.wipe()
        }
    }
}
