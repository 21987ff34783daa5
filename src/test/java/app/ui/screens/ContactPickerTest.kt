/*
 * Checks the contact directory from two sides. The UI test signs up a new account against a
 * LocalBackendServer it starts itself. It then goes from the Goal page's "Hitta kontakt" through
 * search, the municipality filter and one entry's numbers, back to the call setup. There it checks
 * that the chosen number is in both the phone field and the view model's pstnDestinationE164. The
 * second test calls ContactDirectory.findByPhone directly and needs no activity or server.
 */
package app.ui.screens

import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import app.bridge.model.SignedIn
import app.contacts.ContactDirectory
import app.voice3.ConversationViewModel
import com.nortador.premium.MainActivity
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.LocalBackendServer

@RunWith(RobolectricTestRunner::class)
class ContactPickerTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun aPickedAuthoritysNumberBecomesTheCallsRecipient() {
        // The server is started and stopped inside this test rather than in @After, so only the UI
        // test runs one.
        val server = LocalBackendServer.start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val vm = ViewModelProvider(activity)[ConversationViewModel::class.java]
        // A unique address per run keeps accounts apart on the local server.
        ViewModelFlagFunction(vm, 0).invoke("Karin", "karin.${UUID.randomUUID()}@example.se", "hemligt123")
        vm.completeOnboarding()
        // Waits up to 10 seconds and idles the main looper on each poll so the sign-up and
        // onboarding results are delivered.
        rule.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            vm.uiState.value.firebaseAuthState is SignedIn && vm.uiState.value.settings.onboardingCompleted
        }
        if (rule.onAllNodesWithText("Fortsätt").fetchSemanticsNodes().isNotEmpty()) rule.onNodeWithText("Fortsätt").performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Förbered ett samtal").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Förbered ett samtal").performClick()
        rule.onNodeWithText("Hitta kontakt").performScrollTo().performClick()
        // The directory page has one editable node, the search field, and the same handle is
        // reused for every query.
        val search = rule.onNode(hasSetTextAction())
        // No entry matches: the directory's empty notice.
        search.performTextReplacement("Hundpass")
        rule.onNodeWithText("Ingen kontakt hittades", substring = true).assertExists()
        // Malmö stad serves Malmö only: another municipality hides it.
        search.performTextReplacement("Socialtjänst")
        rule.onNodeWithText("Malmö stad").assertExists()
        // The filter chip shows the current municipality; choosing another one hides the entries
        // bound to the first.
        rule.onNodeWithText("Kommun: Malmo").performClick()
        rule.onNodeWithText("Lund").performClick()
        rule.onNodeWithText("Ingen kontakt hittades", substring = true).assertExists()
        search.performTextReplacement("Försäkringskassan")
        rule.onNodeWithText("Kundcenter för privatpersoner").performClick()
        // The entry's number is shown as written before it is chosen.
        rule.onNodeWithText("0771-524 524").assertExists()
        // Scrolls the tagged list with its own scroll action, first to the opening hours and then
        // to the choose button, so the button is composed before it is clicked.
        val card = rule.onNodeWithTag("authority-contact-list")
        card.performScrollToNode(hasText("Vardagar 08.00-16.00"))
        card.performScrollToNode(hasText("Välj nummer"))
        rule.onNodeWithText("Välj nummer").performClick()
        // Back in the call setup, the number stands as the recipient and is named by its entry.
        rule.onNode(hasSetTextAction() and hasText("+46771524524")).performScrollTo()
        rule.onNodeWithText("Försäkringskassan").assertExists()
        // It is the call's recipient in the view model too.
        assertEquals("+46771524524", vm.uiState.value.pstnDestinationE164)
        // The server is stopped last, after all of the test's calls to it.
        server.stop()
    }

    @Test
    fun theDirectoryKnowsANumberWhateverItsSpacingAndNothingThatIsNoNumber() {
        // The same number as in the UI test, written without dash or spaces.
        assertEquals("forsakringskassan", ContactDirectory.findByPhone("0771524524")?.id)
        // Written with the +46 prefix and spaces, and still found.
        assertEquals("malmo", ContactDirectory.findByPhone("+46 40 341000")?.id)
        // A number that no entry holds gives null.
        assertNull(ContactDirectory.findByPhone("1177"))
        // A name is not a phone number, so the lookup gives null even though an entry carries that
        // name.
        assertNull(ContactDirectory.findByPhone("Försäkringskassan"))
    }
}
