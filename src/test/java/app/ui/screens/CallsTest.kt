/*
 * Drives the Goal page's call flows end to end on a Robolectric MainActivity, against a
 * LocalBackendServer started for each test instance. planAndDial creates a fresh account and, when
 * paid, records one purchase on both the server and the billing client's TestStore. It then builds
 * a call plan and types the recipient. startFromMenu opens the start menu and picks one entry.
 * Each test checks the on-screen status text and, where needed, ConversationViewModel's uiState or
 * the saved case. close() runs after every test and reads controller, which only planAndDial
 * assigns, so every test has to call planAndDial.
 */
package app.ui.screens

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import app.bridge.model.SignedIn
import app.support.CaseStatus
import app.support.Speaker
import app.voice3.ConversationViewModel
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.nortador.premium.MainActivity
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.performScrollToNode
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.LocalBackendServer

/** The calls from the Goal page's start menu, against the local voice and calls backends. */
@RunWith(RobolectricTestRunner::class)
class CallsTest {
    /**
     * An empty compose rule hosts no content of its own and finds its nodes in whatever activity
     * the test builds.
     */
    @get:Rule val rule = createEmptyComposeRule()
    /**
     * The server starts at field initialisation, so each test instance gets its own server;
     * close() stops it.
     */
    private val server = LocalBackendServer.start()
    /**
     * Only planAndDial assigns this; if a test never calls it, close() fails with
     * UninitializedPropertyAccessException.
     */
    private lateinit var controller: ActivityController<MainActivity>

    @After
    fun close() {
        // Clears the stored purchase so the next test's activity does not see a paid test's
        // purchase.
        BillingClient.TestStore.setPurchase(null)
        // Takes the activity through the rest of its lifecycle before the server stops.
        controller.pause().stop().destroy()
        server.stop()
    }

    /**
     * Polls for up to 20 seconds and idles the main looper before each search, so posted state
     * updates and recompositions run first. With substring true, a node whose text only contains
     * [text] also counts.
     */
    private fun await(text: String, substring: Boolean = false) = rule.waitUntil(20_000) {
        shadowOf(Looper.getMainLooper()).idle()
        rule.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()
    }

    // A new user (a member when [paid], through the test's own purchase) plans an errand on the
    // Goal page and types the recipient.
    private fun planAndDial(paid: Boolean, number: String): ConversationViewModel {
        // A random token keeps the purchases of different tests apart on the server.
        val token = "play-" + UUID.randomUUID()
        // The server records the token, and the store is handed a purchase with the same token and
        // product, so both sides hold one matching purchase.
        if (paid) {
            server.recordPlayPurchase(token, "voxa_premium_monthly")
            BillingClient.TestStore.setPurchase(Purchase(listOf("voxa_premium_monthly"), token))
        }
        // setup() runs create, start, resume and visible, so the composition exists before the
        // rule looks for nodes.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val vm = ViewModelProvider(controller.get())[ConversationViewModel::class.java]
        // The call gets a name, a unique address and a password; the unique address keeps runs
        // from colliding on one account.
        ViewModelFlagFunction(vm, 0).invoke("Karin", "karin.${UUID.randomUUID()}@example.se", "hemligt123")
        vm.completeOnboarding()
        // Waits for SignedIn, finished onboarding and a billing state that is no longer busy,
        // because the purchase below must only start after all three.
        rule.waitUntil(20_000) {
            shadowOf(Looper.getMainLooper()).idle()
            vm.uiState.value.let { it.firebaseAuthState is SignedIn && it.settings.onboardingCompleted && !it.billingBusy }
        }
        if (paid) {
            // The membership counts only once billingIsActive turns true, which the next wait
            // checks.
            vm.purchaseSubscription("voxa_premium_monthly")
            rule.waitUntil(20_000) {
                shadowOf(Looper.getMainLooper()).idle()
                vm.uiState.value.billingIsActive
            }
        }
        // The button is clicked only when it is on screen, since the flow may reach home without
        // it.
        if (rule.onAllNodesWithText("Fortsätt").fetchSemanticsNodes().isNotEmpty()) rule.onNodeWithText("Fortsätt").performClick()
        await("Förbered ett samtal")
        rule.onNodeWithText("Förbered ett samtal").performClick()
        // Picking this suggestion fills in the goal the plan is built from.
        rule.onNodeWithText("Förstå ett beslut").performScrollTo().performClick()
        rule.onNodeWithText("Skapa samtalsplan").performSemanticsAction(SemanticsActions.OnClick)
        await("Samtalsplan skapad och sparad")
        // Finds the phone field as the editable node labelled "Telefonnummer". Replacing the text,
        // rather than typing into it, keeps any earlier text out.
        rule.onNode(hasSetTextAction() and hasText("Telefonnummer")).performScrollTo().performTextReplacement(number)
        // The typed number reaches the view model as pstnDestinationE164 asynchronously. Without
        // this wait, the menu could start a call with no recipient. Even "12345" must give a
        // non-empty value here, because its refusal only appears once the call is started.
        rule.waitUntil(20_000) { vm.uiState.value.pstnDestinationE164.isNotEmpty() }
        return vm
    }

    /**
     * Opens the start menu and picks [item]; the await makes sure the entry is composed before it
     * is clicked.
     */
    private fun startFromMenu(item: String) {
        // Through the buttons' own actions, as the plan's snackbar may lie over them.
        rule.onNodeWithText("Starta samtal").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        await(item)
        rule.onNodeWithText(item).performSemanticsAction(SemanticsActions.OnClick)
    }

    @Test
    fun theAiCallRingsConnectsAndEndsAndItsTurnsAndSummaryAreSavedToTheCase() {
        // The number is typed with the dash and spaces people use.
        val vm = planAndDial(paid = true, number = "070-123 45 67")
        startFromMenu("Ring och lös detta")
        // The status as polled: ringing at the start, then connected.
        await("AI-samtal: Samtalet pågår")
        // Keeps the first polled live turn so its text can be looked for later on the Live
        // Assistant page.
        val turn = vm.uiState.value.bridgeRealCall.liveTurns.first().text
        rule.onNodeWithText("Avsluta samtal").performSemanticsAction(SemanticsActions.OnClick)
        await("Sammanfattning och uppföljning skapad")
        // Ending the call leaves the bridge call in state "completed".
        assertEquals("completed", vm.uiState.value.bridgeRealCall.state)
        // Reads the case from the repository rather than the UI state, so the check covers what
        // was saved. activeCase was set by the plan made in planAndDial.
        val case = runBlocking { vm.repository.loadCase(vm.uiState.value.activeCase!!.id)!! }
        assertEquals(CaseStatus.Done, case.status)
        // VOXA's opening turn (the errand) is in the case's transcript.
        assertEquals(listOf(Speaker.Assistant), case.transcript.map { it.speaker })
        // Live Assistant shows the call's turns as they were polled.
        rule.onNodeWithText("Hem").performSemanticsAction(SemanticsActions.OnClick)
        // Scrolls the home list until the Live Assistant row is composed, since it may lie below
        // the visible part.
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Live Assistant"))
        rule.onNodeWithText("Live Assistant").performSemanticsAction(SemanticsActions.OnClick)
        // The turn captured while the call was connected shows here again, prefixed with the
        // assistant's speaker label.
        await("VOXA: $turn")
    }

    @Test
    fun anInvalidNumberIsRefusedWithTheCallsOwnMessage() {
        // Five digits form no valid number, and the refusal comes from starting the call, not from
        // the field.
        planAndDial(paid = true, number = "12345")
        startFromMenu("Ring och lös detta")
        await("Kontrollera telefonnumret och landskoden. Svenska nummer kan skrivas med 0 eller +46.")
    }

    @Test
    fun withoutMembershipTheCallDoesNotStart() {
        // No purchase is made, so the call is refused for lack of membership.
        planAndDial(paid = false, number = "0701234567")
        startFromMenu("Ring och lös detta")
        await("AI-samtal: Samtalet kunde inte starta")
        // The refusal reason sits inside a longer line, hence the substring match.
        rule.onNodeWithText("Aktivt medlemskap krävs för samtal.", substring = true).assertExists()
    }

    @Test
    fun withoutMembershipTheRouteCheckShowsTheRefusalOnTheGoalPage() {
        planAndDial(paid = false, number = "0701234567")
        startFromMenu("Testa samtalsvägen")
        await("Utgående samtal: Kontroll misslyckades", substring = true)
        // The status and the reason share one node, so the reason is looked for inside the node
        // that contains "Utgående samtal".
        rule.onNodeWithText("Utgående samtal", substring = true).assertTextContains("Aktivt medlemskap krävs för samtal.", substring = true)
    }

    @Test
    fun theConferenceCallStartsAndEnds() {
        // Typed as people write it; the conference sends it in E.164.
        planAndDial(paid = true, number = "08-123 456 78")
        startFromMenu("Konferenssamtal")
        // Traced: "08-123 456 78" loses its dash and spaces, and the leading 0 becomes +46, giving
        // +46812345678.
        await("Konferenssamtal: Samtalet till +46812345678 pågår.")
        rule.onNodeWithText("Avsluta samtal").performSemanticsAction(SemanticsActions.OnClick)
        await("Konferenssamtal: Samtalet till +46812345678 är avslutat.")
    }

    @Test
    fun theOutboundCallChecksTheRouteAndEnds() {
        val vm = planAndDial(paid = true, number = "0701234567")
        startFromMenu("Testa samtalsvägen")
        // The route check ends ready and, as its text says, rings nobody; "0701234567" becomes
        // +46701234567.
        await("Utgående samtal: Redo (local): Samtalsvägen till +46701234567 är redo. Provsamtalet ringde ingen.")
        // The check leaves a call id in the state even though no one was rung.
        assertEquals(true, vm.uiState.value.pstnCallId != null)
    }
}
