/*
 * Exercises the account and data pages of the full app against a local backend server.
 * openSettings signs up a new account, passes the first page, stores one case straight into the
 * repository and opens the Profil tab. Each test then presses page buttons and waits on visible
 * text, recorded messages, server records or stored cases. A collector on the activity's lifecycle
 * scope keeps every status and message the state ever held, since the snackbar clears them and a
 * poll could miss them. until idles the main looper on every poll so the view model's results
 * land.
 */
package app.ui.screens

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.bridge.model.SignedIn
import app.support.CallCategory
import app.support.CallObjective
import app.support.CallStrategy
import app.support.CaseFile
import app.support.CaseStatus
import app.voice3.ConversationViewModel
import com.nortador.premium.MainActivity
import com.nortador.premium.answerFilePicker
import java.io.File
import java.util.UUID
import keystore.AndroidKeyStoreStandIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.LocalBackendServer

/** The account and data pages, from the Profil tab of a signed-up user with one stored case. */
@RunWith(RobolectricTestRunner::class)
class PrivacyDataTest {
    @get:Rule val rule = createEmptyComposeRule()
    /**
     * JUnit builds a new instance for every test, so each test gets its own server, which the
     * After method stops.
     */
    private val server = LocalBackendServer.start()
    private lateinit var activity: MainActivity
    private lateinit var vm: ConversationViewModel

    @After
    fun stop() = server.stop()

    /**
     * Waits up to fifteen seconds and idles the main looper before each check, so work the view
     * model posted there has run.
     */
    private fun until(condition: () -> Boolean) = rule.waitUntil(15_000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    // The status and one-shot messages the pages were given; the home's snackbar shows each once
    // and then clears it.
    private val messages = mutableListOf<String>()

    /**
     * True if the text is on screen now or if any message recorded earlier contains it, so a
     * snackbar that already came and went still counts.
     */
    private fun reported(text: String) = shown(text) || messages.any { text in it }

    /**
     * Matches by substring, so a message that carries a job id or a file name can be checked by
     * its fixed part alone.
     */
    private fun shown(text: String) = rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    private fun click(text: String) {
        val node = rule.onNodeWithText(text)
        // The pages scroll; the bottom bar does not. The click is the button's own action, as the
        // start command's: the home's snackbar may lie over the button for a while.
        runCatching { node.performScrollTo() }
        node.performSemanticsAction(SemanticsActions.OnClick)
    }

    /**
     * The cast throws unless the state is SignedIn, so this is called only after openSettings has
     * waited for sign-in.
     */
    private fun uid() = (vm.uiState.value.firebaseAuthState as SignedIn).uid

    /**
     * Blocks until the repository's load returns, so assertions see its contents at that moment.
     */
    private fun storedCases() = runBlocking { vm.repository.loadAllCases() }

    /** Signs up, stores a case and opens the Profil tab (the Settings page). */
    private fun openSettings() {
        AndroidKeyStoreStandIn.install()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        vm = ViewModelProvider(activity)[ConversationViewModel::class.java]
        // Every state emission appends its non-null status and message, so the same text can
        // appear several times; reported only asks whether any entry contains the text.
        activity.lifecycleScope.launch { vm.uiState.collect { messages += listOfNotNull(it.statusMessage, it.message) } }
        // Fresh address per run, so sign-up always creates a new account.
        ViewModelFlagFunction(vm, 0).invoke("Karin", "karin.${UUID.randomUUID()}@example.se", "hemligt123")
        until { vm.uiState.value.firebaseAuthState is SignedIn && vm.uiState.value.settingsLoaded }
        VoiceActionFunction(vm, 25).invoke()
        // Further steps need the home graph, whose "Mina ärenden" text must be on screen first.
        until { shown("Mina ärenden") }
        runBlocking {
            // Written straight to the repository, so every test starts from exactly one case, id
            // "c1" and title "Bostadsbidrag", which the import and wrong-password tests check for.
            vm.repository.storeCase(
                CaseFile(
                    id = "c1", title = "Bostadsbidrag", status = CaseStatus.Preparing, createdAtMillis = 1, updatedAtMillis = 2,
                    strategy = CallStrategy(
                        CallObjective("Få besked", CallCategory.Authority), "Besked", emptyList(), "Lugnt", "Hej",
                        emptyList(), emptyList(), emptyList(), emptyList(), "Tack", "Inga personnummer",
                    ),
                    transcript = emptyList(), summary = null, documentDrafts = emptyList(), reminders = emptyList(),
                    contacts = emptyList(), notes = emptyList(),
                ),
            )
        }
        click("Profil")
        until { shown("Min data") }
    }

    // "Kopia i kontot": the account backend makes the export and the page shows its job.
    @Test
    fun accountExportIsRecordedByTheServer() {
        openSettings()
        click("Kopia i kontot")
        // The job the server recorded is the one the page names.
        until { server.dataExports(uid()).singleOrNull()?.let { job -> reported("Dataexporten är klar (jobb $job)") } == true }
    }

    // A portable copy at a chosen file survives the local wipe, and importing it brings the case back.
    @Test
    fun portableCopyRestoresTheWipedCase() {
        openSettings()
        click("Account/Data Management")
        rule.onNodeWithText("Arkivlösenord").performTextInput("ett långt lösenord")
        click("Spara portabel kopia")
        // The same file in the cache directory is used both for the save and for the later import.
        val file = File(activity.cacheDir, "kopia.vxport")
        // Called after the click, with the file the save is to use.
        answerFilePicker(activity, file)
        until { reported("Portabel krypterad export skapad") }
        // The wipe resets the settings too, so the onboarding comes again.
        click("Lokala backupfiler")
        // Both must hold together: the repository is empty and the onboarding's welcome is on
        // screen.
        until { storedCases().isEmpty() && shown("Välkommen till VOXA") }
        assertEquals("All lokal användardata raderad", vm.uiState.value.dataOperationStatus)
        // Same call as in openSettings, made again to pass the first page after the reset.
        VoiceActionFunction(vm, 25).invoke()
        until { shown("Profil") }
        click("Profil")
        click("Account/Data Management")
        rule.onNodeWithText("Arkivlösenord").performTextInput("ett långt lösenord")
        click("Importera")
        answerFilePicker(activity, file)
        // The message counts the imported cases; here that is the single stored case.
        until { reported("1 ärenden importerades") }
        // The import is the data job that succeeded last: the wipe's outcome no longer shows.
        assertFalse(shown("All lokal användardata raderad"))
        // The title survived the wipe only through the file, so the restored case must be the one
        // openSettings stored.
        assertEquals(listOf("Bostadsbidrag"), storedCases().map { it.title })
    }

    // Importing with the wrong password: the cipher's refusal is shown as the page's error, and
    // the case stays.
    @Test
    fun wrongPasswordShowsTheRefusal() {
        openSettings()
        click("Account/Data Management")
        rule.onNodeWithText("Arkivlösenord").performTextInput("ett långt lösenord")
        click("Spara portabel kopia")
        val file = File(activity.cacheDir, "kopia.vxport")
        answerFilePicker(activity, file)
        until { reported("Portabel krypterad export skapad") }
        // Replaces the saved password instead of appending to it, as performTextInput would.
        rule.onNodeWithText("Arkivlösenord").performTextReplacement("fel lösenord här")
        click("Importera")
        answerFilePicker(activity, file)
        // Waits for the state's error rather than a message, since the refusal is reported as an
        // error.
        until { vm.uiState.value.error != null }
        // The exact error text from the state must be on screen.
        assertTrue(shown(vm.uiState.value.error!!))
        // The failed import neither removed the existing case nor added one: the ids are still
        // just "c1".
        assertEquals(listOf("c1"), storedCases().map { it.id })
    }

    // "Spara kopia" and "Återställ": the local encrypted backup and its restore.
    @Test
    fun localBackupRestores() {
        openSettings()
        click("Spara kopia")
        // Uses shown rather than reported, so the text has to be on screen at the moment it is
        // polled.
        until { shown("Krypterad lokal export skapad") }
        click("Återställ")
        until { shown("1 ärenden återställda från lokal krypterad backup") }
    }

    // The Diagnostics page writes the diagnostics file and names it.
    @Test
    fun diagnosticsExportWritesTheFile() {
        openSettings()
        click("Diagnostics")
        click("Exportera diagnostik")
        // The file name continues after this prefix with a varying part, so only the prefix is
        // matched.
        until { reported("Diagnostik exporterad. Fil: voxa-diagnostics-") }
        // listFiles gives null when the directory does not exist; orEmpty turns that into an empty
        // list, so the assertion fails instead of throwing.
        val written = File(activity.noBackupFilesDir, "diagnostics").listFiles().orEmpty().map { it.name }
        assertTrue(written.any { it.startsWith("voxa-diagnostics-") && it.endsWith(".json") })
    }

    // Erasing the account: the server drops it, the local cases go, and the app is signed out.
    @Test
    fun erasureRemovesTheAccountAndSignsOut() {
        openSettings()
        // Read before the erasure: afterwards the state is no longer SignedIn and the cast in
        // uid() would throw.
        val uid = uid()
        // Touched here: after this page's own action the composition did not settle in a run of
        // the whole class.
        rule.onNodeWithText("Radera konto och all data").performScrollTo().performClick()
        rule.onNodeWithText("Radera allt").performScrollTo().performClick()
        // The outcome shows on the sign-in page the erasure ends on.
        until { shown("Skapa konto med e-post") && shown("Ditt Talvio-konto och all data har raderats.") }
        // Signed out, not "Firebase not configured": Google's sign-in stays offered.
        assertEquals(app.bridge.model.SignedOut, vm.uiState.value.firebaseAuthState)
        // The server is asked directly whether the account it held is gone.
        assertFalse(server.hasAccount(uid))
        assertTrue(storedCases().isEmpty())
    }
}
