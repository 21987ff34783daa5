/*
 * Sends an image or an audio recording to the backend for intent analysis and turns the JSON reply
 * into a ContextualIntentResult. Each public call reads the whole file into memory and wraps it
 * with a trimmed context in a multipart form. It posts the form through sendRequest, decodes the
 * body into a document or spoken DTO, and maps that DTO to the shared result type. sendRequest
 * attaches a bearer token only when fetchAuthToken returns one, and any unsuccessful status
 * becomes an IOException.
 */
package app.voice4

import app.bridge.model.AuthGateway
import app.bridge.model.ContextualIntentContext
import app.bridge.model.ContextualIntentResult
import app.bridge.model.IntentClient
import app.bridge.model.IntentSource
import java.io.File
import java.io.IOException
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class BackendIntentClient(
    private val client: OkHttpClient,
    private val firebaseTokenProvider: AuthGateway
) : IntentClient {
    /**
     * Reply keys that the DTOs do not declare are skipped instead of failing the decode. The same
     * instance also encodes the context JSON.
     */
    private val json = Json { ignoreUnknownKeys = true }

    override suspend fun analyzeImage(
        file: File,
        mimeType: String,
        context: ContextualIntentContext
    ): ContextualIntentResult {
        // audioConsent is null for images, so this request has no audio_consent form field.
        val body = buildMultipartBody(
            fileName = "ai-library-image.jpg",
            contentType = mimeType,
            bytes = file.readBytes(),
            context = context,
            audioConsent = null
        )
        val rawBody = sendRequest(url = BuildConfig.BACKEND_BASE_URL + "/v1/documents/intents/analyze", body = body)
        // A body that does not fit DocumentIntentDto makes decodeFromString throw, and that
        // exception reaches the caller.
        return mapDocumentScan(json.decodeFromString(DocumentIntentDto.serializer(), rawBody))
    }

    override suspend fun analyzeSpeech(
        file: File,
        mimeType: String,
        context: ContextualIntentContext,
        audioConsent: Boolean
    ): ContextualIntentResult {
        // Same pipeline as analyzeImage, except audio_consent carries the caller's value and the
        // reply is read as a spoken intent.
        val body = buildMultipartBody(
            fileName = "ai-library-voice.m4a",
            contentType = mimeType,
            bytes = file.readBytes(),
            context = context,
            audioConsent = audioConsent
        )
        val rawBody = sendRequest(url = BuildConfig.BACKEND_BASE_URL + "/v1/voice/intents/analyze", body = body)
        return mapSpokenIntent(json.decodeFromString(SpokenIntentDto.serializer(), rawBody))
    }

    private fun buildMultipartBody(
        fileName: String,
        contentType: String,
        bytes: ByteArray,
        context: ContextualIntentContext,
        audioConsent: Boolean?
    ): MultipartBody {
        // A MIME type that OkHttp cannot parse falls back to a generic binary type instead of
        // failing.
        val mediaType = contentType.toMediaTypeOrNull() ?: "application/octet-stream".toMediaType()
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        // Keeps the first 12 history items in list order and cuts each title to 300 characters and
        // each summary to 1,200. Example: 20 items with 2,000-character summaries are sent as 12
        // items with 1,200-character summaries.
        val history = context.history.take(12).map { item ->
            IntentHistoryDto(
                title = item.title.take(300),
                summary = item.summary.take(1_200),
                phoneNumberE164 = item.phoneNumberE164,
                updatedAtMillis = item.updatedAtMillis
            )
        }
        val contextJson = json.encodeToString(
            IntentContextDto.serializer(),
            IntentContextDto(
                language = context.language,
                tone = context.tone,
                selectedVoiceLabel = context.selectedVoiceLabel,
                currentGoal = context.currentGoal,
                history = history
            )
        )

        // Both consent fields are sent as the fixed string true on every request. The file part
        // uses the given file name and the resolved media type.
        builder
            .addFormDataPart("context_json", contextJson)
            .addFormDataPart("ai_consent", "true")
            .addFormDataPart("transparency_acknowledged", "true")
            .addFormDataPart("file", fileName, bytes.toRequestBody(mediaType))

        if (audioConsent != null) {
            builder.addFormDataPart("audio_consent", audioConsent.toString())
        }

        return builder.build()
    }

    /**
     * This mapping fills deadline but no transcript. mapSpokenIntent does the reverse, and each
     * tags the result with its own source.
     */
    private fun mapDocumentScan(document: DocumentIntentDto): ContextualIntentResult {
        return ContextualIntentResult(
            source = IntentSource.DocumentScan,
            senderOrContact = document.sender,
            summaryTitle = document.summaryTitle,
            matterPoints = document.matterPoints,
            phoneNumberE164 = document.phoneNumberE164,
            phoneNumberRaw = document.phoneNumberRaw,
            deadline = document.deadline,
            suggestedGoal = document.suggestedGoal,
            owlMessage = document.owlMessage,
            oneClickTitle = document.oneClickTitle,
            oneClickSubtitle = document.oneClickSubtitle,
            confidence = document.confidence
        )
    }

    private fun mapSpokenIntent(spoken: SpokenIntentDto): ContextualIntentResult {
        return ContextualIntentResult(
            source = IntentSource.SpokenIntent,
            transcript = spoken.transcript,
            senderOrContact = spoken.contactName,
            summaryTitle = spoken.summaryTitle,
            matterPoints = spoken.matterPoints,
            phoneNumberE164 = spoken.phoneNumberE164,
            phoneNumberRaw = spoken.phoneNumberRaw,
            suggestedGoal = spoken.suggestedGoal,
            owlMessage = spoken.owlMessage,
            oneClickTitle = spoken.oneClickTitle,
            oneClickSubtitle = spoken.oneClickSubtitle,
            confidence = spoken.confidence
        )
    }

    /**
     * Executes the POST with OkHttp's blocking call on the calling thread and returns the whole
     * body as a string.
     */
    private suspend fun sendRequest(url: String, body: MultipartBody): String {
        val token = fetchAuthToken()
        val request = Request.Builder()
            .url(url)
            .header("Accept", "application/json")
            .header("X-VOXA-Protocol", "contextual-intent-v1")
            .apply {
                if (token != null) {
                    header("Authorization", "Bearer $token")
                }
            }
            .post(body)
            .build()

        // use closes the response on both the return path and the throw path.
        client.newCall(request).execute().use { response ->
            val responseBody = response.body?.string().orEmpty()
            if (!response.isSuccessful) {
                // The error text is the first 240 characters of the body. If the body is blank or
                // missing, a fixed message with the HTTP status code takes its place, e.g. 503.
                val safeError = responseBody
                    .take(240)
                    .ifBlank { "VOXA fick inget säkert svar från backend (${response.code})." }
                throw IOException(safeError)
            }
            return responseBody
        }
    }

    private suspend fun fetchAuthToken(): String? {
        // A blank token is treated the same as no token.
        val token = firebaseTokenProvider.fetchIdToken(false)
            ?.takeIf { it.isNotBlank() }
        if (token != null) {
            return token
        }
        // Reservtoken; tom sträng här.
        val fallbackToken = "".trim()
        return fallbackToken.takeIf { it.isNotBlank() }
    }
}
