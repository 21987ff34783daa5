package app.ui.screens

import androidx.activity.ComponentActivity
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performScrollTo
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.account.AuthManager
import app.account.BackendClient
import app.actions.ActivityActionFunction
import app.actions.ViewModelActionFunction
import app.api.VoxaApiClient
import app.api.appHttpClient
import app.api.appOkHttpClient
import app.api.sessions
import app.bridge.model.SignedIn
import app.voice3.ConversationViewModel
import app.voice3.conversationViewModel
import com.nortador.premium.data.local.AppDatabase
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.LocalBackendServer

@RunWith(RobolectricTestRunner::class)
class SignInScreenTest {
    @get:Rule val rule = createEmptyComposeRule()
    // The manifest declares no activity for tests; Robolectric builds one all the same.
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private lateinit var server: LocalBackendServer
    private lateinit var db: AppDatabase
    private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val email = "karin.${UUID.randomUUID()}@example.se"

    @Before fun start() {
        server = LocalBackendServer.start()
        db = AppDatabase.build(activity)
    }

    @After fun stop() {
        appScope.cancel()
        db.close()
        server.stop()
    }

    // The view model as SwitchingViewModelProvider builds it, and the sign-in screen with the
    // callbacks MainScreen hands it.
    private fun showSignIn(): ConversationViewModel {
        val context = activity
        val auth = AuthManager(context, BackendClient(appOkHttpClient()), appScope)
        val voxa = VoxaApiClient(appHttpClient(), sessions(), auth)
        val vm = conversationViewModel(context, db, auth, voxa)
        activity.setContent {
            val state by vm.uiState.collectAsState()
            ComposeHelpers.authScreen(
                state.firebaseAuthState, state.error, ActivityActionFunction(4, vm, activity),
                ViewModelFlagFunction(vm, 0), ViewModelActionFunction(vm, 4), i0.p_2(currentComposer), 0,
            )
        }
        return vm
    }

    // The view model's work ends on the main looper, which the test idles while it waits.
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        rule.waitForIdle()
    }

    private fun ConversationViewModel.awaitSignedIn(): SignedIn {
        await { uiState.value.firebaseAuthState is SignedIn }
        return uiState.value.firebaseAuthState as SignedIn
    }

    @Test
    fun createsAnAccountFromTheEmailForm() {
        val vm = showSignIn()
        rule.onNodeWithText("Logga in med Google").assertExists()
        rule.onNodeWithText("Skapa konto med e-post").performClick()
        rule.onNodeWithText("Namn").performTextInput("Karin")
        // An empty email is refused with AuthManager's own message.
        rule.onNodeWithText("Lösenord").performTextInput("hemligt123")
        rule.onNodeWithText("Skapa konto").performScrollTo().performClick()
        await { vm.uiState.value.error != null }
        rule.onNodeWithText("Skriv en giltig e-postadress.").assertExists()
        rule.onNodeWithText("E-post").performTextInput(email)
        rule.onNodeWithText("Skapa konto").performScrollTo().performClick()
        await { (vm.uiState.value.firebaseAuthState as? SignedIn)?.displayName != null }
        val signedIn = vm.uiState.value.firebaseAuthState as SignedIn
        assertEquals(email to "Karin", signedIn.email to signedIn.displayName)
    }

    @Test
    fun aWrongPasswordShowsFirebasesMessage() {
        val vm = showSignIn()
        ViewModelFlagFunction(vm, 0).invoke("Karin", email, "hemligt123")
        vm.awaitSignedIn()
        vm.firebaseAuthProvider.signOut()
        await { vm.uiState.value.firebaseAuthState !is SignedIn }
        rule.onNodeWithText("Skapa konto med e-post").performClick()
        rule.onNodeWithText("Jag har redan konto").performScrollTo().performClick()
        rule.onNodeWithText("E-post").performTextInput(email)
        rule.onNodeWithText("Lösenord").performTextInput("fel-lösenord")
        rule.onNodeWithText("Logga in").performScrollTo().performClick()
        await { vm.uiState.value.firebaseAuthState is app.bridge.model.Failed }
        rule.onNodeWithText("The password is invalid or the user does not have a password.").assertExists()
    }
}
