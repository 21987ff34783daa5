/*
 * Robolectric tests of the app's start, run on the JVM. One test reaches the application's Hilt
 * entry point and waits for its database to open. The others build MainActivity and drive its
 * Compose screens through the rule, each starting a LocalBackendServer before the activity and
 * stopping it as its last step. startAtHome signs up a new account through ConversationViewModel,
 * completes onboarding, waits until the view model's state shows both, then passes the splash and
 * waits for the home screen.
 */
package com.nortador.premium

import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import app.bridge.model.SignedIn
import app.component.AppComponent
import app.ui.screens.ViewModelFlagFunction
import app.voice3.ConversationViewModel
import dagger.hilt.android.EntryPointAccessors
import java.util.UUID
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.LocalBackendServer

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * An empty rule sets no content of its own; it finds the Compose content of whichever activity
     * Robolectric built, so the tests can build MainActivity directly.
     */
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun startBuildsTheComponentAndOpensTheDatabase() {
        // Robolectric creates the manifest's application and runs its onCreate, as Android does.
        val app = RuntimeEnvironment.getApplication() as NortaDorApplication
        val component = EntryPointAccessors.fromApplication(app, NortaDorApplication.ApplicationEntryPoint::class.java) as AppComponent
        val database = component.appDatabase.get()
        // The start-up task opens the database in the background.
        val deadline = System.currentTimeMillis() + 5_000
        // The open runs off this thread, so this polls every 20 ms for at most 5 s, about 250
        // checks; the assertion fails only if the database is still closed at that deadline.
        while (!database.isOpen && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(database.isOpen)
    }

    @Test
    fun mainActivityShowsTheRootScreenAsItRoutes() {
        val server = LocalBackendServer.start()
        // setup() takes the activity through create, start and resume, so its content is set
        // before the rule looks for nodes.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A sign-in stays across starts, as on a phone: an earlier test's account is signed out.
        ViewModelProvider(activity)[ConversationViewModel::class.java].firebaseAuthProvider.signOut()
        // Once the settings have loaded, the root screen shows the splash, then sign-in, as no
        // one is signed in.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Fortsätt").fetchSemanticsNodes().isNotEmpty() }
        // onNodeWithText fails when no node has the text yet, so the wait above must first see the
        // splash's button.
        rule.onNodeWithText("Fortsätt").performClick()
        rule.onNodeWithText("Skapa konto med e-post").assertExists()
        server.stop()
    }

    // A signed-in, onboarded user's start: past the splash, HomeScreen's frame hosts the graph at
    // its Home route.
    private fun startAtHome() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val vm = ViewModelProvider(activity)[ConversationViewModel::class.java]
        // A UUID in the address gives every call a new e-mail, so a repeated start never signs up
        // an address used before.
        ViewModelFlagFunction(vm, 0).invoke("Karin", "karin.${UUID.randomUUID()}@example.se", "hemligt123")
        vm.completeOnboarding()
        rule.waitUntil(10_000) {
            // Idling the main looper inside the check runs posted main-thread work, so state
            // updates land before uiState is read.
            shadowOf(Looper.getMainLooper()).idle()
            vm.uiState.value.firebaseAuthState is SignedIn && vm.uiState.value.settings.onboardingCompleted
        }
        // The splash asks to go on only while someone is not signed in or not onboarded.
        if (rule.onAllNodesWithText("Fortsätt").fetchSemanticsNodes().isNotEmpty()) rule.onNodeWithText("Fortsätt").performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Mina ärenden").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aSignedInOnboardedUserLandsOnTheHomeGraph() {
        val server = LocalBackendServer.start()
        startAtHome()
        rule.onNodeWithText("Förbered ett samtal").performClick()
        rule.onNodeWithText("Vad vill du ha hjälp med?").assertExists()
        server.stop()
    }

    @Test
    fun theHomeBarOpensProfil() {
        val server = LocalBackendServer.start()
        startAtHome()
        // The bar under the home graph: its Profil item opens the Settings page.
        rule.onNodeWithText("Profil").performClick()
        rule.onNodeWithText("PROFIL OCH STÖD").assertExists()
        // The item must also be selected: the matcher joins hasText and isSelected, so a Profil
        // label that is not selected does not count.
        rule.onNode(hasText("Profil").and(isSelected())).assertExists()
        server.stop()
    }
}
