/*
 * Runs Live Assistant from home against a LocalBackendServer. signUp creates a new account,
 * completes onboarding and returns the view model once home shows. addLine opens the Live
 * Assistant row and adds one typed line. The first test plans a call first, then checks the line
 * on screen, the answer it brings and the saved case. The second test adds the line with no plan
 * and checks that it is refused but kept in the field.
 */
package app.ui.screens

import android.Manifest
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import app.bridge.model.SignedIn
import app.support.Speaker
import app.voice3.ConversationViewModel
import com.nortador.premium.MainActivity
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.LocalBackendServer

/** Live Assistant from home: the manual transcript of a call joins the planned case and brings insights. */
@RunWith(RobolectricTestRunner::class)
class LiveAssistantTest {
    @get:Rule val rule = createEmptyComposeRule()
    /**
     * One server per test instance, stopped in close().
     */
    private val server = LocalBackendServer.start()

    @After fun close() = server.stop()

    /**
     * Waits up to 20 seconds and idles the main looper on each poll; substring matching.
     */
    private fun await(text: String) = rule.waitUntil(20_000) {
        shadowOf(Looper.getMainLooper()).idle()
        rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    // A new member, on home.
    private fun signUp(): ConversationViewModel {
        // Built here, so each test gets a fresh activity.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val vm = ViewModelProvider(activity)[ConversationViewModel::class.java]
        ViewModelFlagFunction(vm, 0).invoke("Karin", "karin.${UUID.randomUUID()}@example.se", "hemligt123")
        vm.completeOnboarding()
        // Waits for sign-in and the stored onboarding flag.
        rule.waitUntil(20_000) {
            shadowOf(Looper.getMainLooper()).idle()
            vm.uiState.value.firebaseAuthState is SignedIn && vm.uiState.value.settings.onboardingCompleted
        }
        // The button is clicked only if it is there.
        if (rule.onAllNodesWithText("Fortsätt").fetchSemanticsNodes().isNotEmpty()) rule.onNodeWithText("Fortsätt").performClick()
        await("Förbered ett samtal")
        return vm
    }

    private fun addLine(text: String) {
        // Scrolls home's list until the row is composed.
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Live Assistant"))
        // The click goes to the row itself, as the plan's snackbar may lie over it.
        rule.onNodeWithText("Live Assistant").performSemanticsAction(SemanticsActions.OnClick)
        // The page counts as open once its add button shows.
        await("Lägg till")
        // Replaces the whole field with [text].
        rule.onNode(hasSetTextAction()).performTextReplacement(text)
        rule.onNodeWithText("Lägg till").performSemanticsAction(SemanticsActions.OnClick)
    }

    @Test
    fun aLineTheCaseWorkerSaidIsKeptInThePlannedCaseAndAnswered() {
        // Granted before signUp builds the activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val vm = signUp()
        rule.onNodeWithText("Förbered ett samtal").performClick()
        rule.onNodeWithText("Förstå ett beslut").performScrollTo().performClick()
        // Uses the button's semantics action, as addLine does.
        rule.onNodeWithText("Skapa samtalsplan").performSemanticsAction(SemanticsActions.OnClick)
        await("Samtalsplan skapad och sparad")
        rule.onNodeWithText("Hem").performSemanticsAction(SemanticsActions.OnClick)
        await("Prata med VOXA")
        addLine("Vilket ärendenummer har du?")
        // The line is shown with the case worker's label.
        await("Handläggare: Vilket ärendenummer har du?")
        // The insight quotes the question back.
        await("Svara på frågan: \"Vilket ärendenummer har du?\"")
        // Reads the case from the repository, so the check covers what was saved; activeCase comes
        // from the plan made above.
        val case = runBlocking { vm.repository.loadCase(vm.uiState.value.activeCase!!.id)!! }
        // Exactly one entry: the added line, as Agent speech.
        assertEquals(listOf(Speaker.Agent to "Vilket ärendenummer har du?"), case.transcript.map { it.speaker to it.text })
    }

    @Test
    fun withoutAPlannedCallTheLineIsNotLost() {
        signUp()
        addLine("Vilket ärendenummer har du?")
        // The manual transcript needs no microphone; the page asks for it all the same.
        rule.onNodeWithText("Tillåt mikrofon").assertExists()
        // With no planned call, the line is refused with this notice.
        await("Förbered ett samtal först")
        // The typed line stays in the field.
        rule.onNode(hasSetTextAction() and hasText("Vilket ärendenummer har du?")).assertExists()
    }
}
