/*
 * Checks VoiceSessionManager's cloned-voice fallback under Robolectric. A synthesis request with a
 * fallback reason is launched, and the shadowed Android TTS engine is then told it has
 * initialised. The test then expects the text to be spoken locally and the state to be Degraded
 * with that reason. After shutdown it expects Idle and a stopped engine. Each test instance builds
 * its own Room database, which supplies the consent audit and voice profile DAOs.
 */
package app.voice

import android.speech.tts.TextToSpeech
import app.casework.VoiceProfileRepository
import app.settings.flow.ConsentChecker
import app.settings.flow.ConsentManager
import app.support.Language
import app.voice3.appComponent
import app.voice4.TextSpeaker
import app.voice4.VoicePlayer
import com.nortador.premium.data.local.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import voice.remote.VoiceStreamRepository

/** Cloned-voice fallback: the session manager speaks through Android TTS and reports Degraded. */
@RunWith(RobolectricTestRunner::class)
class VoiceSessionManagerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = AppDatabase.build(context)

    /**
     * Runs after every test, so the database built for that instance never outlives it.
     */
    @After
    fun close() = db.close()

    @Test
    fun fallbackSpeaksLocallyAndShutdownReturnsToIdle() = runBlocking {
        val checker = ConsentChecker(ConsentManager(appComponent().consentStore.get(), db.auditDao()))
        val manager = VoiceSessionManager(
            CoroutineScope(SupervisorJob()), checker, VoiceProfileRepository(db.voiceProfileDao()),
            VoiceStreamRepository(OkHttpClient()), VoicePlayer(), TextSpeaker(context),
        )
        // Launched rather than called inline because the speaking path waits for the engine's init
        // callback, and the test can deliver that callback only after this coroutine has started.
        val speaking = launch { manager.synthesize(SynthesisRequest("Hej, jag ringer om beslutet", Language.Swedish, null), "Molnrösten saknas") }
        // runBlocking has a single thread, so yield is what lets the launched coroutine run far
        // enough to create the TextToSpeech instance that getLastTextToSpeechInstance looks up
        // next.
        yield()
        // The engine reports itself ready, as the device's TTS service would.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.SUCCESS)
        speaking.join()
        assertEquals(Degraded("Molnrösten saknas"), manager.state.value)
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        assertEquals("Hej, jag ringer om beslutet", tts.lastSpokenText)
        // shutdown is expected both to reset the state flow and to stop the same engine instance
        // that spoke.
        manager.shutdown()
        assertEquals(Idle, manager.state.value)
        assertTrue(tts.isStopped)
    }
}
