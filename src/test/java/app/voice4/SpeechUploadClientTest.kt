/*
 * Tests SpeechUploadClient.enroll with an interceptor in place of the enrollment backend. The
 * interceptor collects every files part and answers with a voice id that counts them. The first
 * test checks that each raw sample is sent wrapped as WAV. The second checks that a request with
 * too few samples is refused before anything is sent.
 */
package app.voice4

import app.api.signedUp
import app.bridge.model.VoiceEnrollmentRequest
import app.bridge.model.VoiceSample
import app.support.Language
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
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
class SpeechUploadClientTest {
    private val server = LocalBackendServer.start()
    /**
     * Filled by the interceptor; its size is the number of files parts sent so far in this test
     * instance.
     */
    private val wavParts = mutableListOf<ByteArray>()

    // The enrollment backend answers from what it got; it is not among the local server's routes.
    private val http = OkHttpClient.Builder().addInterceptor { chain ->
        val parts = (chain.request().body as MultipartBody).parts
        parts.filter { it.headers!!["Content-Disposition"]!!.contains("name=\"files\"") }
            .forEach { wavParts += Buffer().also(it.body::writeTo).readByteArray() }
        // The voice id embeds the count of collected parts, so v-3 shows that three parts were
        // sent in all.
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body("""{"success":true,"provider_name":"ElevenLabs","provider_voice_id":"v-${wavParts.size}","safe_message":"ok"}""".toResponseBody())
            .build()
    }.build()
    private val client = SpeechUploadClient(http, signedUp("u1").first)

    @After fun stop() = server.stop()
    /**
     * Each sample is 320 000 bytes of value 1; the content does not matter, since only the WAV
     * framing is checked.
     */
    private fun sample() = VoiceSample(ByteArray(320_000) { 1 }, language = Language.Swedish)

    @Test
    fun enrollmentSendsEachSampleAsWav() = runBlocking {
        val result = client.enroll(VoiceEnrollmentRequest("p1", "Min röst", Language.Swedish, listOf(sample(), sample(), sample())))
        assertEquals("v-3", result.providerVoiceId)
        // Each part must start with RIFF and be exactly 44 bytes longer than its sample, which is
        // the size of a canonical WAV header.
        assertTrue(wavParts.all { String(it, 0, 4) == "RIFF" && it.size == 44 + 320_000 })
    }

    @Test
    fun enrollmentNeedsThreeToFiveSamples() {
        assertThrows(IllegalArgumentException::class.java) {
            runBlocking { client.enroll(VoiceEnrollmentRequest("p1", "Min röst", Language.Swedish, listOf(sample(), sample()))) }
        }
        // Nothing was collected, so the sample-count check fails before any request is made.
        assertEquals(0, wavParts.size)
    }
}
