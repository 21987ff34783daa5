/*
 * Drives VoiceSession against the local backend server, with a shadow microphone that speaks half
 * a second of a 440 Hz tone and then goes quiet. Each test builds a fresh session through
 * `session()`, which signs in or out, optionally records and verifies a Play purchase, and wires
 * the shared consent manager in. The tests then watch `state` and `events` for a spoken turn,
 * pause and resume, and the error states for missing consent, a signed-out user and a non-member.
 * All background work runs in `scope`, which `stop` cancels together with the server and database.
 */
package app.voice4

import android.Manifest
import app.account.AuthManager
import app.account.BackendClient
import app.api.VoxaApiClient
import app.api.appHttpClient
import app.api.appOkHttpClient
import app.api.sessions
import app.bridge.model.AssistantText
import app.bridge.model.ConversationEvent
import app.bridge.model.ConversationalVoiceConfig
import app.bridge.model.ConversationalVoiceState
import app.bridge.model.ReplyDelivery
import app.settings.flow.ConsentChecker
import app.settings.flow.ConsentManager
import app.support.ConsentType
import app.support.Language
import app.support.VoiceStyle
import app.voice.DeliveryChannel
import app.voice3.appComponent
import com.nortador.premium.data.local.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import server.LocalBackendServer
import java.util.Collections
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class VoiceSessionTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = AppDatabase.build(context)
    private val consents = ConsentManager(appComponent().consentStore.get(), db.auditDao())
    /**
     * SupervisorJob keeps one failing child, such as the event collector, from cancelling the
     * session's other work; `stop` cancels it all after each test.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private lateinit var server: LocalBackendServer

    @Before fun start() {
        server = LocalBackendServer.start()
        shadowOf(context).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The microphone hears half a second of a 440 Hz tone, then silence.
        var sent = 0
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                // Pacing each read by 20 ms makes the stream arrive roughly in real time instead
                // of all at once.
                Thread.sleep(20)
                if (sent >= 16000) return 0
                for (i in 0 until sizeInBytes / 2) {
                    // `sent / 2 + i` is the absolute sample index, keeping the tone continuous
                    // across reads.
                    val v = (8000 * Math.sin(2 * Math.PI * 440 * (sent / 2 + i) / 16000.0)).toInt()
                    audioData[offsetInBytes + 2 * i] = v.toByte()
                    audioData[offsetInBytes + 2 * i + 1] = (v shr 8).toByte()
                }
                sent += sizeInBytes
                return sizeInBytes
            }
        })
    }

    @After fun stop() {
        scope.cancel()
        server.stop()
        db.close()
    }

    // As ServiceFactory builds binding 40, with the application scope, Ktor client (5), consent
    // checker (30), session repository (6), AuthManager (10) twice, voice service context (41),
    // text speaker (39) and player (36).
    private suspend fun session(signIn: Boolean = true, member: Boolean = true): VoiceSession {
        val auth = AuthManager(context, BackendClient(appOkHttpClient()), scope)
        // The Firebase stand-in keeps its user for the process, so a signed-out session signs out first.
        if (signIn) auth.signUp("Karin", "karin.${UUID.randomUUID()}@example.se", "hemligt123") else auth.signOut()
        // Membership comes from a purchase the local server is told about, then verified through
        // the API client as the signed-in user.
        if (member) {
            val token = "play-" + UUID.randomUUID()
            server.recordPlayPurchase(token, "voxa_premium_monthly")
            VoxaApiClient(appHttpClient(), sessions(), auth).verifyPurchase(token, "voxa_premium_monthly")
        }
        // The checker reads the shared `consents`, so grants made before or after building the
        // session apply to it.
        val checker = ConsentChecker(consents)
        return VoiceSession(
            scope, appHttpClient(), checker, sessions(), auth, auth,
            VoiceServiceContext(context, checker), TextSpeaker(context), VoicePlayer(),
        )
    }

    private val config = ConversationalVoiceConfig(language = Language.Swedish, tone = VoiceStyle.Professional)

    private suspend fun grantConsents() {
        consents.requestConsent(ConsentType.AiProcessing, true)
        consents.requestConsent(ConsentType.AudioRecording, true)
    }

    @Test
    fun aSpokenTurnIsAnsweredAndPlayedBack() = runBlocking {
        grantConsents()
        val session = session()
        val events = Collections.synchronizedList(mutableListOf<ConversationEvent>())
        // Collection starts before `start`, so the turn's events are captured from the beginning.
        val collector = scope.launch { session.events.collect { events += it } }
        session.start(config)
        withTimeout(20_000) { session.state.first { it == ConversationalVoiceState.Listening } }
        // Polls every 50 ms, for up to 20 s, until the reply has been reported played.
        withTimeout(20_000) { while (events.none { it is ReplyDelivery && it.delivery == DeliveryChannel.Played }) kotlinx.coroutines.delay(50) }
        // The reply text reports the 0.5 s the microphone produced, and there is exactly one
        // assistant turn.
        assertEquals(AssistantText("Jag hörde 0.5 sekunder tal.", "local", "turn-1"), events.filterIsInstance<AssistantText>().single())
        assertEquals(
            listOf(DeliveryChannel.Preparing, DeliveryChannel.Playing, DeliveryChannel.Played),
            events.filterIsInstance<ReplyDelivery>().map { it.delivery },
        )
        session.stop()
        // `stop` puts the state back to Idle by the time it returns.
        assertEquals(ConversationalVoiceState.Idle, session.state.value)
        collector.cancel()
    }

    @Test
    fun pauseAndResumeTakeEffectOnTheBackendsAcknowledgement() = runBlocking {
        grantConsents()
        val session = session()
        session.start(config)
        withTimeout(20_000) { session.state.first { it == ConversationalVoiceState.Listening } }
        // Pause and resume are not asserted immediately; the test waits for the state that follows
        // the backend's acknowledgement.
        session.pause()
        withTimeout(20_000) { session.state.first { it == ConversationalVoiceState.Paused } }
        session.resume()
        withTimeout(20_000) { session.state.first { it == ConversationalVoiceState.Listening } }
        session.stop()
    }

    /**
     * Starts the session and returns its first Error state; it times out if the session never
     * fails.
     */
    private suspend fun VoiceSession.endState(): ConversationalVoiceState {
        start(config)
        return withTimeout(20_000) { state.first { it is ConversationalVoiceState.Error } }
    }

    @Test
    fun withoutConsentNothingStarts() = runBlocking {
        // AiProcessing alone is not enough: without AudioRecording the session fails with the
        // consent message.
        consents.requestConsent(ConsentType.AiProcessing, true)
        assertEquals(ConversationalVoiceState.Error("Required consent has not been granted."), session().endState())
    }

    @Test
    fun theBackendRefusesTheSignedOutAndNonMembers() = runBlocking {
        grantConsents()
        // A signed-out user gets the sign-in message. A signed-in user without a verified purchase
        // gets the membership message instead.
        assertEquals(ConversationalVoiceState.Error("Logga in igen för att prata med Parla."), session(signIn = false, member = false).endState())
        assertEquals(
            ConversationalVoiceState.Error("Kontot saknar aktiv Parla-behörighet. Logga in med ett aktiverat konto."),
            session(member = false).endState(),
        )
    }
}
