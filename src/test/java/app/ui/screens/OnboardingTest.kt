/*
 * Runs the real MainActivity against a local backend server and creates a new account through the
 * view model. It then walks the onboarding steps forward and back by their Swedish button labels
 * until the final "Öppna VOXA". The test checks that the settings flag onboardingCompleted is
 * still false at step 3 and true only once the home graph's "Mina ärenden" appears. The waits idle
 * the main looper by hand because the view model's results are delivered there.
 */
package app.ui.screens

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.ViewModelProvider
import app.bridge.model.SignedIn
import app.voice3.ConversationViewModel
import com.nortador.premium.MainActivity
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.LocalBackendServer

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    @get:Rule val rule = createEmptyComposeRule()

    // The app as it starts, for a new account: past the splash, the root screen's onboarding steps
    // go back and forth, and their end (completeOnboarding) opens the home graph.
    @Test
    fun onboardingStepsEndOnTheHomeGraph() {
        // Started before the activity, so any backend call the app makes while starting finds the
        // server.
        val server = LocalBackendServer.start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val vm = ViewModelProvider(activity)[ConversationViewModel::class.java]
        // A random UUID in the address gives every run a fresh account, so sign-up never meets one
        // that already exists.
        ViewModelFlagFunction(vm, 0).invoke("Karin", "karin.${UUID.randomUUID()}@example.se", "hemligt123")
        // Polls for up to ten seconds and idles the main looper on each poll so posted results
        // arrive; being signed in is not enough, because the flag checked later lives in settings
        // that must also have loaded.
        rule.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            vm.uiState.value.firebaseAuthState is SignedIn && vm.uiState.value.settingsLoaded
        }
        rule.onNodeWithText("Fortsätt").performClick()
        rule.onNodeWithText("Steg 1 av 3").assertExists()
        rule.onNodeWithText("En sak i taget").assertExists()
        // The step pages scroll, so each button is scrolled into view before it is clicked.
        rule.onNodeWithText("Fortsätt").performScrollTo().performClick()
        rule.onNodeWithText("Du bestämmer").assertExists()
        rule.onNodeWithText("Tillbaka").performScrollTo().performClick()
        rule.onNodeWithText("Steg 1 av 3").assertExists()
        rule.onNodeWithText("Fortsätt").performScrollTo().performClick()
        // Two clicks from step 1: the first reaches step 2 and the second reaches step 3, the last
        // step.
        rule.onNodeWithText("Fortsätt").performScrollTo().performClick()
        rule.onNodeWithText("Steg 3 av 3").assertExists()
        assertEquals(false, vm.uiState.value.settings.onboardingCompleted)
        rule.onNodeWithText("Öppna VOXA").performScrollTo().performClick()
        // The home graph opens asynchronously after the final click, so the test waits for its
        // "Mina ärenden" text rather than asserting at once.
        rule.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            rule.onAllNodesWithText("Mina ärenden").fetchSemanticsNodes().isNotEmpty()
        }
        // Checked only after the home graph showed, because the flag is set by the completion the
        // last button triggers.
        assertEquals(true, vm.uiState.value.settings.onboardingCompleted)
        server.stop()
    }
}
