package app.ui.screens

import android.os.Looper
import app.account.AuthManager
import app.account.BackendClient
import app.api.VoxaApiClient
import app.api.appHttpClient
import app.api.appOkHttpClient
import app.api.sessions
import app.settings.flow.ConsentManager
import app.settings.flow.settingsStore
import app.support.ConsentType
import app.voice3.CallAssistantUiState
import app.voice3.conversationViewModel
import com.nortador.premium.data.local.AppDatabase
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.LocalBackendServer

/** The root screen's requestVoiceClone callback: a named recording becomes the voice real calls speak with. */
@RunWith(RobolectricTestRunner::class)
class TtsVoiceCloneFunctionTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = AppDatabase.build(context)
    private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val server = LocalBackendServer.start()
    private val consent = ConsentManager(settingsStore(context), db.auditDao())
    private val auth = AuthManager(context, BackendClient(appOkHttpClient()), appScope)
    private val vm = conversationViewModel(context, db, auth, VoxaApiClient(appHttpClient(), sessions(), auth), consent)

    @After
    fun close() {
        appScope.cancel()
        db.close()
        server.stop()
    }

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
            consent.requestConsent(ConsentType.VoiceProfile, true)
            consent.requestConsent(ConsentType.AudioRecording, true)
            auth.signUp("Karin", "karin.${UUID.randomUUID()}@example.se", "hemligt123")
        }
        awaitState { it.settings.consents.voiceProfile && it.settings.consents.audioRecording }
        val audio = ByteArray(8_000) { (it % 100).toByte() }
        TtsVoiceCloneFunction(vm).invoke(" Min röst ", "prov.wav", "audio/wav", audio)
        val state = awaitState { it.statusMessage != null }
        assertEquals("Ny ElevenLabs-röst skapad och vald för riktiga samtal.", state.statusMessage)
        // The server's list now holds the clone, under the trimmed name.
        val voice = state.ttsVoices.single()
        assertEquals("Min röst", voice.name)
        assertEquals(voice.voiceId, state.selectedTtsVoiceId)
        // The choice is stored as the settings' default voice, and the recording is wiped.
        assertEquals(voice.voiceId, awaitState { it.settings.defaultTtsVoiceId != null }.settings.defaultTtsVoiceId)
        assertTrue(audio.all { it == 0.toByte() })
    }

    @Test
    fun aOneLetterNameIsRefusedAndTheRecordingWiped() {
        val audio = ByteArray(8_000) { 7 }
        TtsVoiceCloneFunction(vm).invoke(" a ", "prov.wav", "audio/wav", audio)
        assertEquals("Ge rösten ett namn på 2-80 tecken.", vm.uiState.value.statusMessage)
        assertNull(vm.uiState.value.selectedTtsVoiceId)
        assertTrue(audio.all { it == 0.toByte() })
    }
}
