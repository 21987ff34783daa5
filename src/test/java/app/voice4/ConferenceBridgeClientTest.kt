/*
 * Exercises ConferenceBridgeClient against LocalBackendServer. Bridge calls are run from start
 * through status, instruction and end, and conference calls through pause and end. It also covers
 * the refusals for a malformed number, a mismatched expected account, a signed-out user and a user
 * without membership. signedIn makes the user a member by default: it records a Play purchase on
 * the server and verifies it through VoxaApiClient. Each test signs out at the end.
 */
package app.voice4

import app.account.AuthManager
import app.account.BackendClient
import app.api.VoxaApiClient
import app.api.appHttpClient
import app.api.appOkHttpClient
import app.api.sessions
import app.auth.AuthRequiredException
import app.bridge.model.BridgeRealCallRequest
import app.bridge.model.ConferenceCallRequest
import app.bridge.model.SignedIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.LocalBackendServer
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class ConferenceBridgeClientTest {
    private lateinit var server: LocalBackendServer

    @Before fun start() { server = LocalBackendServer.start() }

    @After fun stop() = server.stop()

    // As ServiceFactory builds binding 34: the Ktor client (5) and AuthManager (10) twice.
    private suspend fun CoroutineScope.signedIn(member: Boolean = true): Pair<AuthManager, ConferenceBridgeClient> {
        val auth = AuthManager(RuntimeEnvironment.getApplication(), BackendClient(appOkHttpClient()), this)
        auth.signUp("Karin", "karin.${UUID.randomUUID()}@example.se", "hemligt123")
        if (member) {
            val token = "play-" + UUID.randomUUID()
            server.recordPlayPurchase(token, "voxa_premium_monthly")
            VoxaApiClient(appHttpClient(), sessions(), auth).verifyPurchase(token, "voxa_premium_monthly")
        }
        return auth to ConferenceBridgeClient(appHttpClient(), auth, auth)
    }

    /**
     * Only the number and the expected uid vary between calls, so each refusal can be traced to
     * one of those two.
     */
    private fun request(number: String, uid: String?) = BridgeRealCallRequest(
        number, null, "Fråga om beslutet", "sv-SE", null, voiceId = null, tone = "professional", strategy = null,
        callerName = "Karin", personalNumber = null, caseMatter = null, supportCaseId = null, supportCaseVersion = null,
        expectedFirebaseUid = uid,
    )

    @Test
    fun bridgeCallStartsWithTheNormalizedNumberAndEnds() = runBlocking {
        val (auth, bridge) = signedIn()
        val uid = (auth.authState.value as SignedIn).uid
        // Dropping the dash and spaces and replacing the leading 0 with +46 gives +46701234567,
        // which the server's message echoes.
        val started = bridge.startCall(request("070-123 45 67", uid))
        assertEquals("ringing", started.state)
        assertEquals("Ringer upp +46701234567.", started.safeMessage)
        // The first status read finds the recipient answered.
        assertEquals("in_progress", bridge.getBridgeCallStatus(started.callId!!).state)
        val instructed = bridge.sendBridgeInstruction(started.callId!!, "Be om ett skriftligt beslut")
        assertEquals(listOf("assistant", "user"), instructed.turns.map { it.role })
        // The instruction produced one assistant turn and one user turn, so a later status read
        // counts two.
        assertEquals(2, bridge.getBridgeCallStatus(started.callId!!).transcriptTurns)
        assertEquals("completed", bridge.endCall(started.callId!!)!!.state)
        auth.signOut()
    }

    @Test
    fun conferenceCallStartsPausesAndEnds() = runBlocking {
        val (auth, bridge) = signedIn()
        val call = bridge.createConferenceCall(
            ConferenceCallRequest("+46 8 123 456 78", null, null, "Boka tid", "sv-SE", null, true, "professional", null, "Karin", null, null),
        )
        assertEquals("joined" to "none", call.targetLegStatus to call.userLegStatus)
        assertTrue(bridge.controlConferenceCall(call.callId!!, "pause").paused)
        assertEquals("ended", bridge.endConferenceCall(call.callId!!)!!.status)
        // Read through a fresh status call after ending, which shows the AI leg as left.
        assertEquals("left", bridge.getConferenceCallStatus(call.callId!!).aiLegStatus)
        auth.signOut()
    }

    @Test
    fun badNumberSignedOutAndAccountSwitchAreRefused() = runBlocking {
        val (auth, bridge) = signedIn()
        val uid = (auth.authState.value as SignedIn).uid
        // A number without a country code or leading 0 never reaches the backend.
        assertThrows(IllegalArgumentException::class.java) { runBlocking { bridge.startCall(request("701234567", uid)) } }
        // A call prepared for another account is refused.
        assertThrows(IllegalStateException::class.java) { runBlocking { bridge.startCall(request("0701234567", "someone-else")) } }
        auth.signOut()
        // Once signed out, both starting a call and reading usage throw AuthRequiredException.
        assertThrows(AuthRequiredException::class.java) { runBlocking { bridge.startCall(request("0701234567", null)) } }
        assertThrows(AuthRequiredException::class.java) { runBlocking { bridge.getUsage() } }
        // runBlocking's type follows its last expression; without Unit it would return the
        // exception from assertThrows, and a JUnit test method must return nothing.
        Unit
    }

    @Test
    fun withoutMembershipTheBackendRefusesAndEndingAnUnknownCallGivesNull() = runBlocking {
        val (auth, bridge) = signedIn(member = false)
        // Without membership the backend answers 402, which the client raises as
        // IllegalStateException with the status at the start of the message.
        val error = assertThrows(IllegalStateException::class.java) { runBlocking { bridge.startCall(request("+46701234567", null)) } }
        assertTrue(error.message!!, error.message!!.startsWith("Bridge HTTP 402"))
        assertEquals(0, bridge.getUsage().allowedMinutes)
        // An unknown call id makes endCall return null instead of throwing.
        assertEquals(null, bridge.endCall("okänt"))
        auth.signOut()
    }
}
