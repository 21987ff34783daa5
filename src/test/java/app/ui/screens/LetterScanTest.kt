/*
 * Runs the Goal page's letter camera on a lazily built MainActivity against a LocalBackendServer.
 * goalPage signs up through the onboarding screens with signUpToHome and switches on the requested
 * consents on Profil. It waits until settings hold them, then opens the camera entry on the Goal
 * page. One test answers the camera through RunFiles.answer with a file and a letter's text, then
 * checks the cards built from it. The other test withholds the AI consent and checks that no
 * activity was started for a result.
 */
package app.ui.screens

import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.ViewModelProvider
import app.bridge.model.SignedIn
import app.voice3.ConversationViewModel
import com.nortador.premium.MainActivity
import com.nortador.premium.RunFiles
import app.support.ConsentType
import java.io.File
import java.util.UUID
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.LocalBackendServer

@RunWith(RobolectricTestRunner::class)
class LetterScanTest {
    @get:Rule val rule = createEmptyComposeRule()
    /**
     * One server per test instance, stopped after each test.
     */
    private val server = LocalBackendServer.start()
    /**
     * Built lazily, at first use inside goalPage.
     */
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    @After fun stop() = server.stop()

    /**
     * Waits up to 30 seconds and idles the main looper on each poll; substring matching, so part
     * of a longer line counts.
     */
    private fun waitForText(text: String) = rule.waitUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idle()
        rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    /** Signed up and past the onboarding, on the Goal page, with [consents] given. */
    private fun goalPage(vararg consents: ConsentType) {
        // Walks the sign-up and onboarding screens rather than setting the state directly.
        rule.signUpToHome(activity)
        // The consents are the member's own choice, on Profil's switches under "Tillåt funktioner".
        waitForText("Förbered ett samtal")
        rule.onNodeWithText("Profil").performClick()
        // Each switch is found by its consent's label.
        consents.forEach { rule.onNodeWithText(it.label).performScrollTo().performClick() }
        val vm = ViewModelProvider(activity)[ConversationViewModel::class.java]
        // Waits until every requested consent is granted in the stored settings; with no consents
        // given, the check holds at once.
        rule.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idle()
            consents.all { vm.uiState.value.settings.consents.isGranted(it) }
        }
        rule.onNodeWithText("Hem").performClick()
        waitForText("Förbered ett samtal")
        rule.onNodeWithText("Förbered ett samtal").performClick()
        // Scrolled into view first, since the entry may lie below the visible part of the Goal
        // page.
        rule.onNodeWithText("Fota brev").performScrollTo().performClick()
    }

    // The Goal page's camera: the photographed letter goes to the intent backend, whose reading of
    // it makes ORVENA's card and the suggested goal; the card's call makes its number the recipient.
    @Test
    fun aPhotographedLetterGivesTheIntentCard() {
        goalPage(ConsentType.AiProcessing)
        // The cards below are derived from this text: the sender, the task with its deadline, and
        // the number, which "0771-524 524" becomes as +46771524524.
        RunFiles.answer(activity, File("brev.jpg"), "Försäkringskassan. Skicka in läkarintyg senast 2026-03-01. Frågor: ring 0771-524 524.")
        waitForText("Brev från Försäkringskassan")
        rule.onNodeWithText("Scannat brev från Försäkringskassan").assertExists()
        rule.onNodeWithText("- Skicka in läkarintyg senast 2026-03-01").assertExists()
        rule.onNodeWithText("Sista datum: 2026-03-01").assertExists()
        rule.onNodeWithText("Telefon: +46771524524").assertExists()
        rule.onNodeWithText("Ring Försäkringskassan om brevet före 2026-03-01").assertExists()
        // Calling from the card moves its number into the call setup.
        rule.onNodeWithText("Ring ORVENA").performScrollTo().performClick()
        // One node holds both the label and the number, so this is the phone field and its value
        // is the card's number.
        rule.onNode(hasSetTextAction() and hasText("Telefonnummer") and hasText("+46771524524")).assertExists()
    }

    // Without the profile's AI consent the camera does not open.
    @Test
    fun theCameraWaitsForTheProfilesConsent() {
        // Only the voice profile consent is given, not AI processing.
        goalPage(ConsentType.VoiceProfile)
        rule.onNodeWithText("AI-samtycke krävs i Profil innan ZENTO får läsa brev.").assertExists()
        // No activity was started for a result, so the camera was never asked for.
        assert(shadowOf(activity).nextStartedActivityForResult == null)
    }
}

/** A new account signed up (as the sign-in page's "Skapa konto" does) and past the onboarding. */
internal fun ComposeTestRule.signUpToHome(activity: MainActivity) {
    // This is the activity's own view model, so the state read here is the one the screens show.
    val vm = ViewModelProvider(activity)[ConversationViewModel::class.java]
    ViewModelFlagFunction(vm, 0).invoke("Karin", "karin.${UUID.randomUUID()}@example.se", "hemligt123")
    // Waits for settingsLoaded, not onboardingCompleted, because onboarding is still ahead and is
    // done through its screens below.
    waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idle()
        vm.uiState.value.firebaseAuthState is SignedIn && vm.uiState.value.settingsLoaded
    }
    // The first button is visible without scrolling; the next two are scrolled to first.
    onNodeWithText("Fortsätt").performClick()
    repeat(2) { onNodeWithText("Fortsätt").performScrollTo().performClick() }
    // Leaves onboarding for home.
    onNodeWithText("Öppna VOXA").performScrollTo().performClick()
}
