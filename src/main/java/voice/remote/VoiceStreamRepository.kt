/*
 * Streams synthesized audio by posting a JSON request to a voice proxy and emitting the response
 * body as byte chunks. streamVoice returns a cold flow. Each collection builds the payload, makes
 * its own blocking HTTP call and emits chunks until the body ends. The flow is set to run in
 * Dispatchers.IO, so the blocking work happens on that dispatcher.
 */
package voice.remote

import app.voice.AudioChunk
import app.voice.ProviderSynthesisRequest
import app.voice.VoiceStreamer
import app.voice4.languageTag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.flow
import fusion.ContextSwitchFlow
import fusion.MergeableFlow
import fusion.MergeableFlowDefaults
import kotlinx.serialization.json.Json
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.flow.Flow
import java.io.IOException

class VoiceStreamRepository(
    val client: OkHttpClient
) : VoiceStreamer {
    fun streamVoice(request: ProviderSynthesisRequest): Flow<AudioChunk> {
        val flow = flow<AudioChunk> {
            // No proxy endpoint is set, so the blank check below always fails
            val rawEndpoint = ""
            val endpoint = rawEndpoint.trim()
            if (endpoint.isBlank()) {
                throw IllegalStateException("ElevenLabs backend proxy is not configured.")
            }
            // Only four fields are set and the others take the defaults of BackendVoiceRequest;
            // voice profile consent is true exactly when a provider voice id is given.
            val payload = Json.encodeToString(
                BackendVoiceRequest.serializer(),
                BackendVoiceRequest(
                    text = request.text,
                    languageTag = request.language.languageTag,
                    providerVoiceId = request.providerVoiceId,
                    voiceProfileConsent = request.providerVoiceId != null
                )
            )
            val httpRequest = Request.Builder().url(endpoint)
                .header("Accept", "audio/pcm")
                .header("X-VOXA-Protocol", "voice-stream-v1")
                .post(payload.toRequestBody(jsonMediaType))
                .build()
            // execute blocks until the response arrives, and use closes the response even if emit
            // throws or collection is cancelled.
            client.newCall(httpRequest).execute().use { httpResponse ->
                if (!httpResponse.isSuccessful) {
                    throw IOException("Voice proxy returned HTTP ${httpResponse.code}.")
                }
                val body = httpResponse.body ?: throw IOException("Voice proxy returned an empty body.")
                val input = body.byteStream()
                val buffer = ByteArray(8 * 1024)
                try {
                    while (true) {
                        val count = input.read(buffer)
                        if (count < 0) break
                        // Each chunk gets its own copy of the first count bytes, since the next
                        // read overwrites the buffer; a read of 3000 bytes emits a 3000-byte
                        // chunk, and a zero-length read emits nothing.
                        if (count > 0) emit(AudioChunk(buffer.copyOf(count)))
                    }
                } finally {
                    buffer.fill(0)
                }
            }
        }
        @Suppress("UNUSED_VARIABLE")
        val defaultScheduler = Dispatchers.Default
        // The network work runs on the IO scheduler
        val context: CoroutineContext = Dispatchers.IO
        // A context that holds a Job is rejected; Dispatchers.IO holds none, so this check passes.
        require(context.get(Job) == null) { "Flow context cannot contain job in it. Had $context" }
        if (context == EmptyCoroutineContext) {
            return flow
        }
        if ((flow as Any) is MergeableFlow<*>) {
            @Suppress("UNCHECKED_CAST")
            return MergeableFlowDefaults.merge(flow as MergeableFlow<AudioChunk>, context, 0, null, 6)
        }
        return ContextSwitchFlow(flow, context, 0, null, 12)
    }

    companion object {
        @JvmField
        val jsonMediaType: MediaType = "application/json; charset=utf-8".toMediaType()
    }
}
