/*
 * Calls the voice-clone function straight on a view model built from the app's component, with no
 * screen, against a local backend. The first test grants the two consents and signs up before it
 * clones. The second test shows that a too-short name is refused at once. awaitState polls the
 * view model's state every 20 ms while idling the main looper, and stops after 30 s. It returns
 * the last state even when the condition never held, so a timeout shows up as a failing assert on
 * a wrong value.
 */
package app.ui.screens

import android.os.Looper
import app.support.ConsentType
import app.voice3.CallAssistantUiState
import app.voice3.appComponent
import app.voice3.conversationViewModel
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.LocalBackendServer

/** The root screen's requestVoiceClone callback: a named recording becomes the voice real calls speak with. */
@RunWith(RobolectricTestRunner::class)
class TtsVoiceCloneFunctionTest {
    private val server = LocalBackendServer.start()
    private val component = appComponent()
    private val vm = conversationViewModel(component)

    @After
    fun close() {
        server.stop()
    }

    /**
     * Returns whatever state is current when done holds or the 30 s deadline passes, whichever
     * comes first.
     */
    private fun awaitState(done: (CallAssistantUiState) -> Boolean): CallAssistantUiState {
        val end = System.currentTimeMillis() + 30_000
        while (!done(vm.uiState.value) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return vm.uiState.value
    }

    @Test
    fun aNamedRecordingIsClonedAndSelected() {
        runBlocking {
            // The consents and the sign-up are suspend calls, so runBlocking runs them in order on
            // the test thread.
            component.consentManager.get().requestConsent(ConsentType.VoiceProfile, true)
            component.consentManager.get().requestConsent(ConsentType.AudioRecording, true)
            component.firebaseTokenProvider.get().signUp("Karin", "karin.${UUID.randomUUID()}@example.se", "hemligt123")
        }
        // The clone needs both consents present in the settings before it is called.
        awaitState { it.settings.consents.voiceProfile && it.settings.consents.audioRecording }
        // 8,000 bytes cycling through 0 to 99. Most are nonzero, so the wipe check below is
        // meaningful.
        val audio = ByteArray(8_000) { (it % 100).toByte() }
        // The name has spaces around it, which the server's list shows trimmed to "Min röst".
        TtsVoiceCloneFunction(vm).invoke(" Min röst ", "prov.wav", "audio/wav", audio)
        val state = awaitState { it.statusMessage != null }
        assertEquals("Ny ElevenLabs-röst skapad och vald för riktiga samtal.", state.statusMessage)
        // The server's list now holds the clone, under the trimmed name.
        val voice = state.ttsVoices.single()
        assertEquals("Min röst", voice.name)
        assertEquals(voice.voiceId, state.selectedTtsVoiceId)
        // The choice is stored as the settings' default voice, and the recording is wiped.
        assertEquals(voice.voiceId, awaitState { it.settings.defaultTtsVoiceId != null }.settings.defaultTtsVoiceId)
        // The caller's own array is overwritten with zeros, not a copy of it.
        assertTrue(audio.all { it == 0.toByte() })
    }

    @Test
    fun aOneLetterNameIsRefusedAndTheRecordingWiped() {
        // Every byte is 7, so any byte that is not wiped would show.
        val audio = ByteArray(8_000) { 7 }
        // " a " trims to one character, below the 2 to 80 the message allows.
        TtsVoiceCloneFunction(vm).invoke(" a ", "prov.wav", "audio/wav", audio)
        // Asserted without any wait: the refusal is set before invoke returns.
        assertEquals("Ge rösten ett namn på 2-80 tecken.", vm.uiState.value.statusMessage)
        assertNull(vm.uiState.value.selectedTtsVoiceId)
        assertTrue(audio.all { it == 0.toByte() })
    }
}
