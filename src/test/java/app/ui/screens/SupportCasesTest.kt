package app.ui.screens

import android.os.Looper
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import app.bridge.model.BridgeRealCallRequest
import app.bridge.model.SignedIn
import app.voice3.ConversationViewModel
import app.voice3.VoiceProfileViewModel
import app.voice3.appComponent
import com.nortador.premium.MainActivity
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.LocalBackendServer

@RunWith(RobolectricTestRunner::class)
class SupportCasesTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val server = LocalBackendServer.start()
    private lateinit var activity: MainActivity

    @After
    fun stop() = server.stop()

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

    // The case page's edits are saved on the server: the list, fetched again, shows the new status.
    @Test
    fun aSavedChangeShowsInTheListFromTheServer() {
        openCases()
        createCase("Hyra", "Höjd hyra")
        click("Väntar på svar")
        field("Mitt mål").performTextInput("Sänkt hyra")
        click("Spara ärendet")
        await("Sparad version 2")
        click("Tillbaka")
        click("Uppdatera")
        await("1 väntar på svar", substring = true)
        rule.onNodeWithText("Väntar på svar").assertExists()
    }

    // A call placed for the case (through the app's bridge client, with a membership) is fetched
    // on the case page, reviewed and saved; the row then shows the review.
    @Test
    fun aCallResultIsReviewedAndSaved() {
        openCases()
        createCase("Hyra", "Höjd hyra")
        val cases = ViewModelProvider(activity)[VoiceProfileViewModel::class.java]
        val case = cases.state.value.selectedCase!!
        val uid = (appComponent().firebaseTokenProvider.get().authState.value as SignedIn).uid
        runBlocking {
            server.recordPlayPurchase("play-cases", "voxa_premium_monthly")
            appComponent().voxaApiClient.get().verifyPurchase("play-cases", "voxa_premium_monthly")
            appComponent().conferenceBridgeClient.get().startCall(
                BridgeRealCallRequest("+46701234567", null, "Fråga om hyran", "sv", null, true, null, "calm", null, "Karin", null, null, case.id, case.version, uid),
            )
        }
        // The call changed the case on the server: the list is fetched again before it is opened.
        click("Tillbaka")
        click("Uppdatera")
        await("Granska samtalet")
        click("Hyra")
        click("Hämta kopplade samtal")
        await("Samtal till +46701234567")
        click("Granska samtalet och välj nästa steg")
        await("VOXA: Fråga om hyran")
        field("Mina kontrollerade anteckningar").performTextInput("Hyresvärden ringer tillbaka.")
        click("Jag har granskat underlaget och mina anteckningar")
        click("Spara granskning")
        await("Granskningen och ditt nästa steg har sparats.")
        rule.onNodeWithText("Din granskning: Hyresvärden ringer tillbaka.").assertExists()
    }

    private fun openCases() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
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
    }

    private fun createCase(title: String, summary: String) {
        click("Skapa ärende")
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

    private fun click(text: String) {
        await(text)
        rule.onAllNodesWithText(text)[0].also(::scrollTo).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun await(text: String, substring: Boolean = false) = rule.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idle()
        rule.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()
    }
}
