/*
 * Walks the Profile's voice page end to end under Robolectric, with the microphone fed by a
 * ShadowAudioRecord source that synthesises a sine tone. The amplitude field changes between
 * recordings: 0 gives a silent room, 100_000 clips and is refused, and 8_000 is accepted. Three
 * good samples are saved as a profile. A WAV file is then picked through the activity-result path
 * to clone a voice, which is chosen as the default and checked to be still selected after the
 * activity is recreated. The await helper wraps each timeout in an AssertionError that carries the
 * status message, the enrollment state and the voice list error.
 */
package app.ui.screens

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.ViewModelProvider
import app.bridge.model.SignedIn
import app.voice3.CallPhase
import app.voice3.ConversationViewModel
import app.voice3.localVoiceProfiles
import com.nortador.premium.MainActivity
import java.io.File
import java.util.UUID
import kotlin.math.PI
import kotlin.math.sin
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import server.LocalBackendServer

@RunWith(RobolectricTestRunner::class)
class VoiceProfilePageTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val server = LocalBackendServer.start()
    private val app = RuntimeEnvironment.getApplication()
    // What the microphone hears: a 220 Hz tone of this amplitude, cut at full scale.
    private var amplitude = 0
    /**
     * Kept across reads so the tone continues smoothly from one buffer to the next.
     */
    private var index = 0

    @After fun stop() {
        ShadowAudioRecord.clearSource()
        server.stop()
    }

    private lateinit var vm: ConversationViewModel

    /**
     * Waits up to 10 s, idling the looper. On timeout it throws with the view model's state, which
     * needs vm to be set already.
     */
    private fun await(done: () -> Boolean) = runCatching {
        rule.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            done()
        }
    }.getOrElse { throw AssertionError("Väntade förgäves: " + vm.uiState.value.let { listOf(it.statusMessage, it.voiceEnrollment, it.voiceListError) }, it) }

    private fun click(text: String) {
        // Scrolls the first scrollable container until a node containing the text is composed,
        // then invokes OnClick on the first such node.
        rule.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(text, substring = true))
        rule.onAllNodesWithText(text, substring = true).onFirst().performSemanticsAction(SemanticsActions.OnClick)
    }

    // Profil → "Röst och samtal" for a new account with AI-behandling on: consent, the room check,
    // a clipped sample that is refused, three good ones kept as a profile that enrolls with the
    // voice backend, a cloned voice chosen as the default, which stays when the activity is made
    // again, and the profile's test.
    @Test
    fun samplesMakeAKeptProfileAndTheChosenVoiceStays() {
        keystore.AndroidKeyStoreStandIn.install()
        // A fixed device id for the secure settings, so code that reads it gets a known value.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        // Recording needs this runtime permission, so it is granted before the activity starts.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                // Writes 16-bit little-endian samples at 16,000 per second: the low byte first,
                // then the high byte from shr 8.
                for (i in 0 until sizeInBytes / 2) {
                    // With amplitude 100_000, the peaks pass 32,767 and are cut to full scale.
                    // With 8_000 they stay inside the range.
                    val v = (amplitude * sin(2 * PI * 220 * index++ / 16_000)).toInt().coerceIn(-32_768, 32_767)
                    audioData[offsetInBytes + 2 * i] = v.toByte()
                    audioData[offsetInBytes + 2 * i + 1] = (v shr 8).toByte()
                }
                // Reports the bytes written, which is rounded down to whole samples. For example,
                // a request for 5 bytes fills 2 samples and returns 4.
                return sizeInBytes / 2 * 2
            }
        })
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        vm = ViewModelProvider(controller.get())[ConversationViewModel::class.java]
        ViewModelFlagFunction(vm, 0).invoke("Karin", "karin.${UUID.randomUUID()}@example.se", "hemligt123")
        // Marked complete directly, so the onboarding steps are skipped.
        vm.completeOnboarding()
        await { vm.uiState.value.firebaseAuthState is SignedIn && vm.uiState.value.settings.onboardingCompleted }
        // A leftover "Fortsätt" step may or may not be on screen, so it is clicked only when
        // present.
        if (rule.onAllNodesWithText("Fortsätt").fetchSemanticsNodes().isNotEmpty()) rule.onNodeWithText("Fortsätt").performClick()
        await { rule.onAllNodesWithText("Profil").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Profil").performClick()
        // AI processing is switched on first, because the final test step depends on it.
        rule.onNodeWithText("AI-behandling").performScrollTo().performClick()
        await { vm.uiState.value.settings.consents.aiProcessing }
        rule.onNodeWithText("Röst och samtal").performScrollTo().performClick()
        click("Jag samtycker")
        await { vm.uiState.value.settings.consents.let { it.voiceProfile && it.audioRecording } }
        click("Kontrollera tyst rum")
        await { vm.uiState.value.voiceEnrollment.ambientPassed }
        // Beyond full scale, so the first sample clips and is reported as clipped.
        amplitude = 100_000
        click("Spela in 10s")
        await { vm.uiState.value.voiceEnrollment.sampleQualities[0] != null }
        rule.onNodeWithText("Ljudet klipper", substring = true).assertExists()
        // The refused sample leaves its first slot empty.
        assertNull(vm.enrollmentSamples[0])
        amplitude = 8_000
        click("Spela in igen")
        await { vm.uiState.value.voiceEnrollment.sampleQualities[0]?.isAcceptable == true }
        // Slots 1 and 2 are recorded in turn. Waiting for Idle as well keeps the next click from
        // landing while a recording still runs.
        for (n in 1..2) {
            click("Spela in 10s")
            await { vm.uiState.value.voiceEnrollment.sampleQualities[n] != null && vm.uiState.value.voiceEnrollment.operation == CallPhase.Idle }
        }
        click("Spara röstprofil")
        await { vm.uiState.value.statusMessage?.contains("providerregistrerades") == true }
        val kept = runBlocking { vm.localVoiceProfiles() }.single()
        // The kept profile holds the three accepted samples, and the refused first take is not
        // among them.
        assertEquals(3, kept.sampleCount)
        assertEquals("ElevenLabs", kept.providerName)
        click("Uppdatera röster")
        // The refreshed list must contain the profile that was just kept, by its id.
        await { vm.uiState.value.bridgeVoiceProfiles.any { it.voiceProfileId == kept.id } }

        // The clone: a name, the microphone, then the recording picked as a file.
        val wav = File(app.filesDir, "klon.wav").apply { writeBytes(ByteArray(44) + ByteArray(64_000) { (it % 50).toByte() }) }
        // The only editable field on this part of the page takes the clone's name.
        rule.onNode(hasSetTextAction()).performTextReplacement("Min klon")
        click("Klona röst")
        shadowOf(Looper.getMainLooper()).idle()
        // Takes the intent the activity started for a result and answers it with the WAV file's
        // URI, as a picker would.
        val picker = shadowOf(controller.get()).nextStartedActivityForResult
        shadowOf(controller.get()).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(wav)))
        await { vm.uiState.value.statusMessage?.startsWith("Ny ElevenLabs-röst") == true }
        val voice = vm.uiState.value.ttsVoices.single()
        // Opens the kept profile's entry, where the voice choices are selectable.
        rule.onNode(hasClickAction() and hasText(kept.displayName)).performClick()
        rule.onNode(isSelectable() and hasText("Min klon")).performClick()
        await { vm.uiState.value.settings.defaultTtsVoiceId == voice.voiceId }
        // The activity is recreated. The voice stays selected only if the choice was stored in the
        // settings.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        rule.onNode(isSelectable() and hasText("Min klon")).assert(isSelected())
        // "Testa" with AI-behandling on: the enrolled profile's cloud voice.
        click("Testa")
        // The status names the profile, so the test played with the enrolled profile's voice.
        await { vm.uiState.value.statusMessage == "Testet spelas med ${kept.displayName}." }
    }
}
