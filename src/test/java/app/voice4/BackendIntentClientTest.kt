/*
 * Tests BackendIntentClient.analyzeSpeech with an OkHttp interceptor in place of the intent
 * backend, so the answer depends on what the client actually sent. The interceptor reads the
 * multipart form. It echoes the first history item's phone number and the audio_consent field back
 * inside a canned JSON answer. The test then checks that those values, the source and the
 * confidence come out of the parsed result.
 */
package app.voice4

import app.api.signedUp
import app.bridge.model.ContextualIntentContext
import app.bridge.model.ContextualIntentHistoryItem
import app.bridge.model.IntentSource
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.LocalBackendServer

@RunWith(RobolectricTestRunner::class)
class BackendIntentClientTest {
    private val server = LocalBackendServer.start()

    @After fun stop() = server.stop()

    /**
     * Finds the part whose Content-Disposition names the field and reads its body as UTF-8. first
     * throws if the field was never sent, which fails the test.
     */
    private fun MultipartBody.field(name: String) =
        parts.first { it.headers!!["Content-Disposition"]!!.contains("name=\"$name\"") }.let { Buffer().also(it.body::writeTo).readUtf8() }

    // The intent backend answers from what it was sent; it is not among the local server's routes.
    private val http = OkHttpClient.Builder().addInterceptor { chain ->
        val body = chain.request().body as MultipartBody
        val context = Json.parseToJsonElement(body.field("context_json")).jsonObject
        // Taken from the request, so the phoneNumberE164 assertion proves the history item was
        // serialized into context_json.
        val phone = context["history"]!!.jsonArray[0].jsonObject["phone_number_e164"]!!.jsonPrimitive.content
        // audio_consent is echoed as one_click_subtitle, so the consent flag passed as true comes
        // back as the string "true".
        val answer = """{"transcript":"Ring Skatteverket","contact_name":"Skatteverket","summary_title":"Skattebesked",
            "phone_number_e164":"$phone","suggested_goal":"Fråga om beskedet","owl_message":"Jag kan ringa",
            "one_click_title":"Ring nu","one_click_subtitle":"${body.field("audio_consent")}","confidence":0.8}"""
        // chain.proceed is never called, so every request ends here with a 200 and nothing goes
        // over the network.
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK").body(answer.toResponseBody()).build()
    }.build()

    @Test
    fun spokenRequestBecomesASuggestedCall() = runBlocking {
        // The audio bytes do not matter, since the interceptor only reads context_json and
        // audio_consent.
        val audio = File.createTempFile("intent", ".m4a").apply { writeBytes(ByteArray(2_000)) }
        val context = ContextualIntentContext("sv", "professional", null, null,
            listOf(ContextualIntentHistoryItem("Deklaration", "Frågor om avdrag", "+46771567567", 1L)))
        val result = BackendIntentClient(http, signedUp("u1").first).analyzeSpeech(audio, "audio/mp4", context, true)
        assertEquals(IntentSource.SpokenIntent, result.source)
        assertEquals("Ring Skatteverket", result.transcript)
        assertEquals("+46771567567", result.phoneNumberE164)
        assertEquals("true", result.oneClickSubtitle)
        assertEquals(0.8f, result.confidence)
    }
}
