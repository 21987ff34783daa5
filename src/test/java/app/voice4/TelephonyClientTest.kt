/*
 * Tests TelephonyClient against an HTTP client whose OkHttp interceptor answers every request
 * itself. The interceptor records each request body in `sent` and replies with a fixed queued call
 * that echoes the request's `dry_run` flag back. One test checks that the spaced number goes out
 * compact as `destination_e164` and that the default dry-run flag reaches the wire. The other
 * checks that a number without the leading `+` throws before anything is recorded.
 */
package app.voice4

import app.api.signedUp
import app.bridge.model.TelephonyOutboundCallRequest
import app.support.Language
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.LocalBackendServer

@RunWith(RobolectricTestRunner::class)
class TelephonyClientTest {
    private val server = LocalBackendServer.start()
    private val sent = mutableListOf<String>()

    // The calls backend answers from what it was sent; it is not among the local server's routes.
    private val http = HttpClient(OkHttp) {
        engine {
            addInterceptor { chain ->
                val body = Buffer().also { chain.request().body!!.writeTo(it) }.readUtf8().also(sent::add)
                // A request without a `dry_run` field gets `false` in the reply, so the client's
                // returned `dryRun` reflects only what it actually sent.
                val dryRun = Json.parseToJsonElement(body).jsonObject["dry_run"]?.jsonPrimitive?.boolean ?: false
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body("""{"call_id":"c1","provider":"local","state":"queued","dry_run":$dryRun,"safe_message":"ok"}""".toResponseBody())
                    .build()
            }
        }
    }
    private val client = TelephonyClient(http, signedUp("u1").first)

    @After fun stop() = server.stop()

    /**
     * The positional arguments are fixed except the destination and the last one, the dry-run
     * flag, which defaults to true so tests exercise the cautious path unless they opt out.
     */
    private fun request(number: String, dryRun: Boolean = true) = TelephonyOutboundCallRequest(
        number, "case-1", "Fråga om beslutet", Language.Swedish, null, "approval", false, "high", true, "", "", "", dryRun,
    )

    @Test
    fun outboundCallIsADryRunUnlessAskedOtherwise() = runBlocking {
        // The reply's `dry_run` is copied from the request, so a true result means the client sent
        // `true`.
        assertTrue(client.startOutboundCall(request("+46 70 123 45 67")).dryRun)
        val payload = Json.parseToJsonElement(sent.single()).jsonObject
        assertEquals("+46701234567", payload["destination_e164"]!!.jsonPrimitive.content)
        assertTrue(payload["dry_run"]!!.jsonPrimitive.boolean)
    }

    @Test
    fun numberOutsideE164IsRefusedBeforeAnyCall() {
        assertThrows(IllegalArgumentException::class.java) { runBlocking { client.startOutboundCall(request("0701234567")) } }
        // An empty `sent` list proves validation happened in the client, since any request would
        // have passed through the interceptor and been recorded.
        assertEquals(0, sent.size)
    }
}
