/*
 * Builds a suspend block that, given a bearer token, POSTs a JSON conversation-start body to
 * baseUrl plus /conversation/start and returns the raw response. The body comes from the voice
 * config through ConversationStartPayload, so each call with a token sends a fresh request.
 */
package app.voice4

import app.bridge.model.ConversationalVoiceConfig
import io.ktor.client.HttpClient
import io.ktor.client.plugins.expectSuccess
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import kotlinx.serialization.json.Json
import java.util.Locale

// Sends the conversation start request, authorized with the bearer token passed to the block.
internal fun startConversation(
    client: HttpClient,
    json: Json,
    baseUrl: String,
    config: ConversationalVoiceConfig,
): suspend (String) -> HttpResponse = { token ->
    client.post("$baseUrl/conversation/start") {
        // Non-2xx statuses return normally instead of throwing, so callers must check the response
        // status themselves.
        expectSuccess = false
        contentType(ContentType.Application.Json)
        header(HttpHeaders.Authorization, "Bearer $token")
        // Tone is lowercased with Locale.ROOT so the sent value does not vary with the device
        // locale.
        setBody(
            json.encodeToString(
                ConversationStartPayload.serializer(),
                ConversationStartPayload(
                    config.language,
                    config.voiceProfile.id,
                    config.tone.name.lowercase(Locale.ROOT),
                    null,
                    false,
                ),
            ),
        )
    }
}
