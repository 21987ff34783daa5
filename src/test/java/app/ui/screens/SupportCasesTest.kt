package app.ui.screens

import android.os.Bundle
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import app.bridge.model.SignedIn
import app.voice3.ConversationViewModel
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.nortador.premium.MainActivity
import java.util.UUID
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.LocalBackendServer

@RunWith(RobolectricTestRunner::class)
class SupportCasesTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val server = LocalBackendServer.start()
    private lateinit var activity: MainActivity
    private lateinit var controller: ActivityController<MainActivity>

    @After
    fun stop() {
        BillingClient.TestStore.setPurchase(null)
        server.stop()
    }

    // Ärenden → "Skapa ärende": an empty title is refused with the client's message; a titled case
    // opens on its page with what was entered and then stands in the list beside a second one.
    @Test
    fun aCreatedCaseOpensAndShowsInTheList() {
        openCases()
        click("Skapa ärende")
        click("Spara ärendet")
        await("Kontrollera uppgifterna. Välj en läsbar PDF, JPG, PNG eller WebP.")
        createCase("Hyra", "Höjd hyra från januari")
        await("Höjd hyra från januari")
        rule.onNodeWithText("Sparad version 1").assertExists()
        click("Tillbaka")
        createCase("Skatt", "")
        click("Tillbaka")
        await("Hyra")
        rule.onNodeWithText("Skatt").assertExists()
        rule.onNodeWithText("2 öppna · 0 väntar på svar").assertExists()
    }

    // The case page's edits are saved on the server: its history shows the change and the list,
    // fetched again, shows the new status.
    @Test
    fun aSavedChangeShowsInTheListFromTheServer() {
        openCases()
        createCase("Hyra", "Höjd hyra")
        click("Väntar på svar")
        field("Mitt mål").performTextInput("Sänkt hyra")
        click("Spara ärendet")
        await("Sparad version 2")
        // The case's history has the change, newest first.
        await("Ärendet uppdaterades", substring = true)
        click("Tillbaka")
        click("Uppdatera")
        await("1 väntar på svar", substring = true)
        rule.onNodeWithText("Väntar på svar").assertExists()
    }

    // A member prepares a call from the case page: the Goal page opens bound to the case, VOXA's
    // call is placed and ended there, and the case page fetches the linked call, reviews and saves it.
    @Test
    fun aCallPreparedFromTheCaseIsReviewedAndSaved() {
        server.recordPlayPurchase("play-cases", "voxa_premium_monthly")
        BillingClient.TestStore.setPurchase(Purchase(listOf("voxa_premium_monthly"), "play-cases"))
        val vm = openCases()
        vm.purchaseSubscription("voxa_premium_monthly")
        rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); vm.uiState.value.billingIsActive }
        createCase("Hyra", "Höjd hyra")
        click("Förbered samtal")
        click("Fortsätt")
        await("Kopplat till: Hyra")
        click("Skapa samtalsplan")
        await("Samtalsplan skapad och sparad")
        field("Telefonnummer").performTextReplacement("0701234567")
        click("Starta samtal")
        click("Ring och lös detta")
        await("AI-samtal: Samtalet pågår")
        click("Avsluta samtal")
        await("Sammanfattning och uppföljning skapad")
        // Back to the case page; the call changed the case on the server: the list is fetched again
        // before it is opened.
        activity.onBackPressedDispatcher.onBackPressed()
        click("Tillbaka")
        click("Uppdatera")
        await("Granska samtalet")
        click("Hyra")
        click("Hämta kopplade samtal")
        await("Samtal till +46701234567")
        click("Granska samtalet och välj nästa steg")
        await("VOXA: ", substring = true)
        field("Mina kontrollerade anteckningar").performTextInput("Hyresvärden ringer tillbaka.")
        click("Jag har granskat underlaget och mina anteckningar")
        click("Spara granskning")
        await("Granskningen och ditt nästa steg har sparats.")
        rule.onNodeWithText("Din granskning: Hyresvärden ringer tillbaka.").assertExists()
    }

    // When Android ends the process behind the open case page, the page comes back with the case.
    @Test
    fun anOpenCaseComesBackAfterTheProcessEnds() {
        openCases()
        createCase("Hyra", "Höjd hyra")
        val saved = Bundle()
        controller.pause().stop().saveInstanceState(saved).destroy()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup(saved).get()
        await("Hämta kopplade samtal")
        rule.onNodeWithText("Hyra").assertExists()
    }

    private fun openCases(): ConversationViewModel {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        val vm = ViewModelProvider(activity)[ConversationViewModel::class.java]
        ViewModelFlagFunction(vm, 0).invoke("Karin", "karin.${UUID.randomUUID()}@example.se", "hemligt123")
        rule.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            vm.uiState.value.firebaseAuthState is SignedIn && vm.uiState.value.settingsLoaded
        }
        click("Fortsätt")
        click("Fortsätt")
        click("Fortsätt")
        click("Öppna VOXA")
        await("Ärenden")
        click("Ärenden")
        await("Skapa ärende")
        return vm
    }

    private fun createCase(title: String, summary: String) {
        // The form may be open already (a refused save keeps it).
        if (rule.onAllNodes(hasSetTextAction() and hasText("Rubrik")).fetchSemanticsNodes().isEmpty()) click("Skapa ärende")
        field("Rubrik").performTextInput(title)
        if (summary.isNotEmpty()) field("Sammanfattning").performTextInput(summary)
        click("Spara ärendet")
        await("Sparad version 1")
    }

    private fun field(label: String): SemanticsNodeInteraction = rule.onNode(hasSetTextAction() and hasText(label)).also(::scrollTo)

    // Pages without a scrolling parent (the onboarding) are clicked where they stand.
    private fun scrollTo(node: SemanticsNodeInteraction) {
        runCatching { node.performScrollTo() }
    }

    // The first enabled control with the text, through its own action (a snackbar may lie over it).
    private fun click(text: String) {
        val control = hasText(text) and hasClickAction() and isEnabled()
        rule.waitUntil(20_000) {
            shadowOf(Looper.getMainLooper()).idle()
            rule.onAllNodes(control).fetchSemanticsNodes().isNotEmpty()
        }
        rule.onAllNodes(control)[0].also(::scrollTo).performSemanticsAction(SemanticsActions.OnClick)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun await(text: String, substring: Boolean = false) = rule.waitUntil(20_000) {
        shadowOf(Looper.getMainLooper()).idle()
        rule.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()
    }
}
