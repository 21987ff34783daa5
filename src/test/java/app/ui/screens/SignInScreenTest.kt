/*
 * Starts the real MainActivity against a local backend server and passes the first page to reach
 * sign-in, then tests the email form. One test creates an account after a first attempt is
 * refused; the other signs in with a wrong password. The Before method first signs out any kept
 * account, so the screen always starts signed out. await polls the view model's state while idling
 * the main looper, then lets compose settle.
 */
package app.ui.screens

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import app.bridge.model.SignedIn
import app.voice3.ConversationViewModel
import com.nortador.premium.MainActivity
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.LocalBackendServer

@RunWith(RobolectricTestRunner::class)
class SignInScreenTest {
    @get:Rule val rule = createEmptyComposeRule()
    private lateinit var server: LocalBackendServer
    private lateinit var vm: ConversationViewModel
    /**
     * A random address for each test instance: creating the account needs an unused address, and
     * the wrong-password test uses the same one both for creation and for the failed sign-in.
     */
    private val email = "karin.${UUID.randomUUID()}@example.se"

    // The app as it starts: MainActivity, its view model from the Hilt factory, and the root
    // screen past the splash, on the sign-in screen.
    @Before fun start() {
        server = LocalBackendServer.start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        vm = ViewModelProvider(activity)[ConversationViewModel::class.java]
        // A sign-in stays across starts, as on a phone: an earlier test's account is signed out.
        vm.firebaseAuthProvider.signOut()
        // Waits up to ten seconds for the first page's button to appear after the splash.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Fortsätt").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Fortsätt").performClick()
    }

    @After fun stop() {
        server.stop()
    }

    // The view model's work ends on the main looper, which the test idles while it waits.
    private fun await(done: () -> Boolean) {
        // Ten-second deadline; if it passes, the loop simply ends and the caller's next assertion
        // fails. Polls every 20 ms.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Lets the composition catch up with the state that satisfied the condition before
        // anything looks for text on screen.
        rule.waitForIdle()
    }

    @Test
    fun createsAnAccountFromTheEmailFormAndMovesOnToOnboarding() {
        rule.onNodeWithText("Logga in med Google").assertExists()
        rule.onNodeWithText("Skapa konto med e-post").performClick()
        rule.onNodeWithText("Namn").performTextInput("Karin")
        // An empty email is refused with AuthManager's own message.
        rule.onNodeWithText("Lösenord").performTextInput("hemligt123")
        rule.onNodeWithText("Skapa konto").performScrollTo().performClick()
        // The refusal is first awaited as an error in the state, and only then is its text looked
        // for on screen.
        await { vm.uiState.value.error != null }
        rule.onNodeWithText("Skriv en giltig e-postadress.").assertExists()
        rule.onNodeWithText("E-post").performTextInput(email)
        rule.onNodeWithText("Skapa konto").performScrollTo().performClick()
        // Waits for the display name and not just for SignedIn, so the comparison below has both
        // the email and the name.
        await { (vm.uiState.value.firebaseAuthState as? SignedIn)?.displayName != null }
        val signedIn = vm.uiState.value.firebaseAuthState as SignedIn
        assertEquals(email to "Karin", signedIn.email to signedIn.displayName)
        // The refused form's message is gone once the account is made (the data pages show errors).
        assertEquals(null, vm.uiState.value.error)
        // Signed in, the root screen moves past sign-in.
        rule.onNodeWithText("Steg 1 av 3").assertExists()
    }

    @Test
    fun aWrongPasswordShowsFirebasesMessage() {
        // The account is made through the view model with the same address and then signed out;
        // the second wait confirms the sign-out has reached the state before the form is used.
        ViewModelFlagFunction(vm, 0).invoke("Karin", email, "hemligt123")
        await { vm.uiState.value.firebaseAuthState is SignedIn }
        vm.firebaseAuthProvider.signOut()
        await { vm.uiState.value.firebaseAuthState !is SignedIn }
        rule.onNodeWithText("Skapa konto med e-post").performClick()
        rule.onNodeWithText("Jag har redan konto").performScrollTo().performClick()
        rule.onNodeWithText("E-post").performTextInput(email)
        rule.onNodeWithText("Lösenord").performTextInput("fel-lösenord")
        rule.onNodeWithText("Logga in").performScrollTo().performClick()
        // Waits for the Failed state, then expects the provider's own English message on screen,
        // not a translated one.
        await { vm.uiState.value.firebaseAuthState is app.bridge.model.Failed }
        rule.onNodeWithText("The password is invalid or the user does not have a password.").assertExists()
    }
}
