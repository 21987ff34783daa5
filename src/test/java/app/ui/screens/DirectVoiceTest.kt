/*
 * Runs the live voice conversation from home against a LocalBackendServer, with a scripted
 * microphone. openDirectVoice creates a paid member, recording the purchase on the server and in
 * the billing client's TestStore. It optionally gives the two consents through Profil's switches,
 * then opens the page. Each test grants or denies RECORD_AUDIO before openDirectVoice builds the
 * activity. ShadowAudioRecord routes AudioRecord reads to device.StandInMicrophone, which the
 * first test feeds a WAV file. close() clears the source, the stored purchase and the server.
 */
package app.ui.screens

import android.Manifest
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.ViewModelProvider
import app.bridge.model.SignedIn
import app.voice3.ConversationViewModel
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.nortador.premium.MainActivity
import java.io.File
import java.util.UUID
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import server.LocalBackendServer

/** "Prata med VOXA" from home: the live voice conversation over the local voice backend. */
@RunWith(RobolectricTestRunner::class)
class DirectVoiceTest {
    @get:Rule val rule = createEmptyComposeRule()
    /**
     * One server per test instance, stopped in close().
     */
    private val server = LocalBackendServer.start()

    @After
    fun close() {
        BillingClient.TestStore.setPurchase(null)
        // Removes the microphone source so later tests do not read from it.
        ShadowAudioRecord.clearSource()
        server.stop()
    }

    /**
     * Polls for up to 30 seconds and idles the main looper on each poll. The text must match
     * exactly, unlike the substring waits elsewhere.
     */
    private fun await(text: String) = rule.waitUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idle()
        rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    // A new member signs up and opens "Prata med VOXA" from home.
    private fun openDirectVoice(granted: Boolean) {
        // A random token keeps each test's purchase distinct on the server.
        val token = "play-" + UUID.randomUUID()
        server.recordPlayPurchase(token, "voxa_premium_monthly")
        BillingClient.TestStore.setPurchase(Purchase(listOf("voxa_premium_monthly"), token))
        // Every AudioRecord read the app makes fills its buffer from device.StandInMicrophone and
        // reports whatever read returns.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean) =
                device.StandInMicrophone.read(audioData, offsetInBytes, sizeInBytes)
        })
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val vm = ViewModelProvider(activity)[ConversationViewModel::class.java]
        ViewModelFlagFunction(vm, 0).invoke("Karin", "karin.${UUID.randomUUID()}@example.se", "hemligt123")
        vm.completeOnboarding()
        // The purchase may only start once sign-up, onboarding and billing setup have settled.
        rule.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = vm.uiState.value
            state.firebaseAuthState is SignedIn && state.settings.onboardingCompleted && !state.billingBusy
        }
        // The membership is bought as the Subscription page's button does; the store completes it.
        vm.purchaseSubscription("voxa_premium_monthly")
        // The page needs an active membership, so the test goes on only once billingIsActive is
        // true.
        rule.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idle()
            vm.uiState.value.billingIsActive
        }
        // The button is clicked only if it is there.
        if (rule.onAllNodesWithText("Fortsätt").fetchSemanticsNodes().isNotEmpty()) rule.onNodeWithText("Fortsätt").performClick()
        await("Prata med VOXA")
        // The consents are the member's own choice, under Profil's "Tillåt funktioner".
        if (granted) {
            rule.onNodeWithText("Profil").performClick()
            // The switch rows are matched by their exact labels and scrolled into view, since they
            // may lie below the visible part of Profil.
            rule.onNodeWithText("ljudinspelning").performScrollTo().performClick()
            rule.onNodeWithText("AI-behandling").performScrollTo().performClick()
            // Waits until both consents are stored in settings, not just switched on screen.
            rule.waitUntil(30_000) {
                shadowOf(Looper.getMainLooper()).idle()
                vm.uiState.value.settings.consents.let { it.audioRecording && it.aiProcessing }
            }
            rule.onNodeWithText("Hem").performClick()
            // Back on home, the row must be composed again before it is clicked.
            await("Prata med VOXA")
        }
        rule.onNodeWithText("Prata med VOXA").performClick()
        // The page counts as open once its start button shows.
        await("Starta röstkonversation")
    }

    @Test
    fun aSpokenTurnIsAnsweredOnScreenAndTheConversationPausesResumesAndStops() {
        // Granted before openDirectVoice builds the activity, so the page starts with the
        // permission in place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        openDirectVoice(granted = true)
        rule.onNodeWithText("Starta röstkonversation").performClick()
        await("VOXA lyssnar")
        // Half a second of sound into the microphone is a turn; the backend's reply is a VOXA line.
        val pcm = ByteArray(16000) { i -> if (i % 2 == 1) (if (i % 64 < 32) 0x20 else -0x20).toByte() else 0 }
        // deleteOnExit removes the temporary file when the JVM ends.
        val wav = File.createTempFile("tal", ".wav").apply { deleteOnExit(); writeBytes(app.voice4.PcmWav.pcm16ToWav(pcm)) }
        // Plays the file into the microphone that the AudioRecord source reads.
        device.StandInMicrophone.play(wav)
        // The reply reports how much speech was heard, matching the half second that was sent.
        await("Jag hörde 0.5 sekunder tal.")
        // Awaited before the click because the button may not be composed at once.
        await("Pausa röstkonversation")
        rule.onNodeWithText("Pausa röstkonversation").performClick()
        await("Pausad")
        rule.onNodeWithText("Fortsätt röstkonversation").performClick()
        await("VOXA lyssnar")
        rule.onNodeWithText("Avsluta röstkonversation").performClick()
        // Ending the conversation returns the page to its not-started status, with the start
        // button back.
        await("Inte startad")
        rule.onNodeWithText("Starta röstkonversation").assertExists()
    }

    @Test
    fun withoutConsentOrMicrophoneThePageSaysSo() {
        // Denied before the page opens, and no consents are given.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO)
        openDirectVoice(granted = false)
        // The microphone is asked for on the page; the conversation refuses to start without consent.
        rule.onNodeWithText("Tillåt mikrofon").assertExists()
        rule.onNodeWithText("Starta röstkonversation").performClick()
        // The refusal is matched exactly, in English.
        await("Required consent has not been granted.")
    }
}
