/*
 * Checks settings and related screens from a new account, each test against its own local backend
 * that the test stops at its end. signUp stops at the onboarding's first step. openProfile skips
 * the onboarding through the view model and opens Profil, and it returns the activity controller
 * for tests that recreate the activity. Stored values are read straight from the view model's
 * DataStore after the UI has changed them, and cases are seeded through the repository rather than
 * typed in. idleUntil idles the main looper inside waitUntil for up to 10 s, because nothing
 * composed or posted moves on otherwise.
 */
package app.ui.settings

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.text.TextLayoutResult
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.ViewModelProvider
import app.bridge.model.SignedIn
import app.support.CallCategory
import app.support.CallObjective
import app.support.CallStrategy
import app.support.CaseFile
import app.support.Language
import app.ui.screens.ViewModelFlagFunction
import app.voice3.ConversationViewModel
import com.nortador.premium.MainActivity
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
class SettingsJobsTest {
    @get:Rule val rule = createEmptyComposeRule()

    private fun idleUntil(condition: () -> Boolean) = rule.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    /**
     * Reads the drawn font size: the unmerged node's GetTextLayoutResult action fills the list,
     * and the first layout's style holds the size.
     */
    private fun fontSize(text: String): Float {
        // The unmerged tree keeps the text node's own semantics, which carry the text-layout
        // action.
        val node = rule.onNodeWithText(text, useUnmergedTree = true).fetchSemanticsNode()
        val layouts = mutableListOf<TextLayoutResult>()
        node.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
        return layouts.first().layoutInput.style.fontSize.value
    }

    /** A new account from MainActivity, at the onboarding's first step. */
    private fun signUp(): ConversationViewModel {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val vm = ViewModelProvider(activity)[ConversationViewModel::class.java]
        // A random UUID gives every run a new address, so sign-up never meets an existing account.
        ViewModelFlagFunction(vm, 0).invoke("Karin", "karin.${UUID.randomUUID()}@example.se", "hemligt123")
        // Waits for both the sign-in and the loaded settings, because the onboarding shows only
        // after them.
        idleUntil { vm.uiState.value.firebaseAuthState is SignedIn && vm.uiState.value.settingsLoaded }
        // Passes the first onboarding step, leaving the caller on the next one.
        rule.onNodeWithText("Fortsätt").performClick()
        return vm
    }

    // Onboarding's "Större text": stored, and the VOXA theme draws the text 1.25 times larger from
    // then on, on the home pages too.
    @Test
    fun largeTextFromOnboardingIsStoredAndEnlargesText() {
        val server = LocalBackendServer.start()
        val vm = signUp()
        // Two more steps reach the page with the "Större text" option.
        rule.onNodeWithText("Fortsätt").performScrollTo().performClick()
        rule.onNodeWithText("Fortsätt").performScrollTo().performClick()
        // Measured before the switch, so the ratio compares the same text.
        val before = fontSize("Större text")
        rule.onNodeWithText("Större text").performScrollTo().performClick()
        idleUntil { vm.uiState.value.settings.largeTextEnabled }
        // The new size must be 1.25 times the old one, within 0.01. For example, 16 becomes 20.
        assertEquals(before * 1.25f, fontSize("Större text"), 0.01f)
        rule.onNodeWithText("Öppna VOXA").performScrollTo().performClick()
        idleUntil { rule.onAllNodesWithText("Mina ärenden").fetchSemanticsNodes().isNotEmpty() }
        // Reads the preferences DataStore directly, so the check covers what is stored and not
        // only the on-screen state.
        val stored = runBlocking { vm.userSettingsRepository.dataStore.data.first() }
        assertEquals(true, stored[booleanPreferencesKey("accessibility_large_text")])
        server.stop()
    }

    /** A new account past the onboarding, on the Profil page from the home's bar. */
    private fun openProfile(): Pair<org.robolectric.android.controller.ActivityController<MainActivity>, ConversationViewModel> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val vm = ViewModelProvider(controller.get())[ConversationViewModel::class.java]
        ViewModelFlagFunction(vm, 0).invoke("Karin", "karin.${UUID.randomUUID()}@example.se", "hemligt123")
        // Completes the onboarding through the view model, and the wait below covers both the
        // sign-in and the completed flag.
        vm.completeOnboarding()
        idleUntil { vm.uiState.value.firebaseAuthState is SignedIn && vm.uiState.value.settings.onboardingCompleted }
        // A leftover "Fortsätt" may or may not appear after the sign-up, so it is clicked only
        // when present.
        if (rule.onAllNodesWithText("Fortsätt").fetchSemanticsNodes().isNotEmpty()) rule.onNodeWithText("Fortsätt").performClick()
        idleUntil { rule.onAllNodesWithText("Profil").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Profil").performClick()
        return controller to vm
    }

    // Profil's sections; a consent switched on and off again is stored and listed in the log.
    @Test
    fun profileShowsItsSectionsAndLogsConsentChoices() {
        val server = LocalBackendServer.start()
        val (_, vm) = openProfile()
        // Each section heading must be on the page once it is scrolled into view.
        listOf("Inloggad som", "Samtalsstil", "Tillgänglighet", "Tillåt funktioner", "Integritet").forEach {
            rule.onNodeWithText(it).performScrollTo().assertExists()
        }
        rule.onNodeWithText("AI-behandling").performScrollTo().performClick()
        idleUntil { vm.uiState.value.settings.consents.aiProcessing }
        rule.onNodeWithText("AI-behandling").performScrollTo().performClick()
        // Switching on and then off gives exactly two log entries. Waiting for both keeps the list
        // checks below from running early.
        idleUntil { !vm.uiState.value.settings.consents.aiProcessing && vm.uiState.value.consentLog.size == 2 }
        // The log lists both choices, matched by substring because each line carries more text.
        rule.onNodeWithText("AI-behandling på", substring = true).performScrollTo().assertExists()
        rule.onNodeWithText("AI-behandling av", substring = true).performScrollTo().assertExists()
        server.stop()
    }

    // The language chosen on Profil is stored and still chosen after the activity is recreated.
    @Test
    fun languageStaysAfterRecreatingTheActivity() {
        val server = LocalBackendServer.start()
        val (controller, vm) = openProfile()
        rule.onNodeWithText("Engelska").performScrollTo().performClick()
        // Waits until the choice reaches the view model before the activity is rebuilt.
        idleUntil { vm.uiState.value.profile.language == Language.English }
        controller.recreate()
        idleUntil { rule.onAllNodesWithText("Engelska").fetchSemanticsNodes().isNotEmpty() }
        // After recreation the chosen language is still selected and the default is not, so the
        // choice came from storage.
        rule.onNodeWithText("Engelska").performScrollTo().assertIsSelected()
        rule.onNodeWithText("Svenska").assertIsNotSelected()
        val stored = runBlocking { vm.userSettingsRepository.dataStore.data.first() }
        // Stored under the "language" key as the enum's English name.
        assertEquals("English", stored[stringPreferencesKey("language")])
        server.stop()
    }

    // From Profil to the case search: a stored case is found, the search is saved and runs again
    // from the saved list; a search without hits shows the empty state.
    @Test
    fun caseSearchFindsCasesAndASavedSearchRunsAgain() {
        val server = LocalBackendServer.start()
        val (_, vm) = openProfile()
        // The positional arguments fill the strategy's fields. The title word "Bostadsbidrag" is
        // what the search below finds.
        val strategy = CallStrategy(
            CallObjective("Få besked", CallCategory.Authority), "Besked om bostadsbidrag", listOf("Datum"), "Lugnt", "Hej",
            emptyList(), listOf("När?"), emptyList(), emptyList(), "Tack", "Inga personnummer",
        )
        val now = System.currentTimeMillis()
        // Saved through the repository and not the UI, so the search meets a case it has never
        // shown.
        runBlocking { vm.repository.saveCase(CaseFile("case-${UUID.randomUUID()}", "Bostadsbidrag", now, now, strategy)) }
        rule.onNodeWithText("Sök i ärenden").performScrollTo().performClick()
        rule.onNodeWithText("Skriv en sökterm", substring = true).assertExists()
        rule.onNode(hasSetTextAction()).performTextReplacement("bostadsbidrag")
        // Results are labelled with a "case: " prefix before the title.
        idleUntil { rule.onAllNodesWithText("case: Bostadsbidrag").fetchSemanticsNodes().isNotEmpty() }
        // Typed quickly, the first search is cancelled and leaves no message behind.
        vm.updateSearchQuery("bostad")
        vm.updateSearchQuery("bostadsbidrag")
        idleUntil { !vm.uiState.value.isSearchLoading }
        assertNull(vm.uiState.value.error)
        // Saves the current query, which then appears in the saved list as a button with its text.
        rule.onNodeWithText("Spara sökning").performScrollTo().performClick()
        idleUntil { vm.uiState.value.savedSearches.any { it.query == "bostadsbidrag" } }
        rule.onNode(hasSetTextAction()).performTextReplacement("hyresavtal")
        // A query with no hits shows the empty state, matched by substring.
        idleUntil { rule.onAllNodesWithText("Inga träffar", substring = true).fetchSemanticsNodes().isNotEmpty() }
        // Clicking the saved query runs it again and brings the case back into the results.
        rule.onNodeWithText("bostadsbidrag").performScrollTo().performClick()
        idleUntil { rule.onAllNodesWithText("case: Bostadsbidrag").fetchSemanticsNodes().isNotEmpty() }
        // "Ta bort" hands on the saved search's id; a result opens its case.
        rule.onNodeWithText("Ta bort").performScrollTo().performClick()
        idleUntil { vm.uiState.value.savedSearches.isEmpty() }
        rule.onNodeWithText("case: Bostadsbidrag").performScrollTo().performClick()
        idleUntil { rule.onAllNodesWithText("Uppföljningar").fetchSemanticsNodes().isNotEmpty() }
        // Opening the result makes the found case the active case.
        assertEquals("Bostadsbidrag", vm.uiState.value.activeCase?.title)
        server.stop()
    }

    // Hem → "Mina ärenden": each tapped case opens, not the active one.
    @Test
    fun aTappedCaseOpensFromMyCases() {
        val server = LocalBackendServer.start()
        val (_, vm) = openProfile()
        // Most strategy fields are empty, because only the titles matter for this test.
        val strategy = CallStrategy(CallObjective("Få besked", CallCategory.Authority), "Besked", emptyList(), "", "", emptyList(), emptyList(), emptyList(), emptyList(), "", "")
        val now = System.currentTimeMillis()
        // The ids are made from the titles, so the two cases stay distinct.
        runBlocking { listOf("Hyra", "Bostadsbidrag").forEach { vm.repository.saveCase(CaseFile("case-$it", it, now, now, strategy)) } }
        listOf("Hyra", "Bostadsbidrag").forEach { title ->
            rule.onNodeWithText("Hem").performClick()
            rule.onNodeWithText("Mina ärenden").performClick()
            idleUntil { rule.onAllNodesWithText(title).fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText(title).performScrollTo().performClick()
            idleUntil { rule.onAllNodesWithText("Uppföljningar").fetchSemanticsNodes().isNotEmpty() }
            // The opened case must be the one tapped, for each of the two titles in turn.
            assertEquals(title, vm.uiState.value.activeCase?.title)
        }
        server.stop()
    }

    // Profil's "Logga ut", once confirmed, ends on the sign-in page; the same account signs in to the home again.
    @Test
    fun signingOutReturnsToSignInAndBack() {
        val server = LocalBackendServer.start()
        val (_, vm) = openProfile()
        // Reads the signed-in address. The !! fails the test if the auth state has none.
        val email = (vm.uiState.value.firebaseAuthState as SignedIn).email!!
        rule.onNodeWithText("Logga ut").performScrollTo().performClick()
        // The first click only asks for confirmation. The second click, on a control with the same
        // text, confirms.
        rule.onNodeWithText("Logga ut?").assertExists()
        rule.onNodeWithText("Logga ut").performScrollTo().performClick()
        idleUntil { rule.onAllNodesWithText("Skapa konto med e-post").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Skapa konto med e-post").performClick()
        // Switches the form from creating an account to signing in.
        rule.onNodeWithText("Jag har redan konto").performScrollTo().performClick()
        rule.onNodeWithText("E-post").performTextReplacement(email)
        rule.onNodeWithText("Lösenord").performTextReplacement("hemligt123")
        rule.onNodeWithText("Logga in").performScrollTo().performClick()
        // The same address and password sign in again and reach the home page.
        idleUntil { rule.onAllNodesWithText("Förbered ett samtal").fetchSemanticsNodes().isNotEmpty() }
        server.stop()
    }

    // From Profil to Help: the guide answers the chosen topic page by page.
    @Test
    fun helpGuideAnswersAChosenTopic() {
        val server = LocalBackendServer.start()
        openProfile()
        rule.onNodeWithText("Hjälp").performScrollTo().performClick()
        // Picks the letter topic, which opens its first page.
        rule.onNodeWithText("Få hjälp med ett brev").performScrollTo().performClick()
        rule.onNodeWithText("Börja med ditt brev").performScrollTo().assertExists()
        rule.onNodeWithText("Nästa steg").performScrollTo().performClick()
        // The guide has two pages, and "Nästa steg" leads to the last one.
        rule.onNodeWithText("Steg 2 av 2").performScrollTo().assertExists()
        rule.onNodeWithText("Kontrollera det viktiga").assertExists()
        server.stop()
    }
}
