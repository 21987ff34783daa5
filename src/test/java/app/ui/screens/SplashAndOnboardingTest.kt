package app.ui.screens

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.actions.ViewModelActionFunction
import app.account.AuthManager
import app.account.BackendClient
import app.api.VoxaApiClient
import app.api.appHttpClient
import app.api.appOkHttpClient
import app.api.sessions
import app.bridge.model.SignedIn
import app.voice3.ConversationViewModel
import app.voice3.conversationViewModel
import com.nortador.premium.data.local.AppDatabase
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
import org.robolectric.Shadows.shadowOf
import server.LocalBackendServer

@RunWith(RobolectricTestRunner::class)
class SplashAndOnboardingTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private lateinit var server: LocalBackendServer
    private lateinit var db: AppDatabase
    private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Before fun start() {
        server = LocalBackendServer.start()
        db = AppDatabase.build(activity)
    }

    @After fun stop() {
        appScope.cancel()
        db.close()
        server.stop()
    }

    // The view model as SwitchingViewModelProvider builds it.
    private fun viewModel(): ConversationViewModel {
        val auth = AuthManager(activity, BackendClient(appOkHttpClient()), appScope)
        val voxa = VoxaApiClient(appHttpClient(), sessions(), auth)
        return conversationViewModel(activity, db, auth, voxa)
    }

    // The view model's work ends on the main looper, which the test idles while it waits.
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun continueClosesTheSplash() {
        val vm = viewModel()
        await { vm.uiState.value.settingsLoaded }
        lateinit var showSplash: MutableState<Any?>
        // As MainScreen shows it: the splash is open while its saved flag is set, and its
        // onFinished (BooleanStateSetter 14) clears the flag.
        activity.setContent {
            val state by vm.uiState.collectAsState()
            @Suppress("UNCHECKED_CAST")
            showSplash = remember { DefaultValueProvider(8).invoke() as MutableState<Any?> }
            if (showSplash.value == true) {
                ComposeUiUtils.SettingsScreen(
                    state.settings, state.firebaseAuthState is SignedIn, BooleanStateSetter(showSplash, 14) as () -> Unit,
                    i0.p_2(currentComposer), 0,
                )
            }
        }
        rule.onNodeWithText("Vi tar en sak i taget.").assertExists()
        rule.onNodeWithText("Fortsätt").performClick()
        rule.waitForIdle()
        assertEquals(false, showSplash.value)
        rule.onNodeWithText("Vi tar en sak i taget.").assertDoesNotExist()
    }

    @Test
    fun onboardingStepsEndInCompleteOnboarding() {
        val vm = viewModel()
        await { vm.uiState.value.settingsLoaded }
        // With the callbacks MainScreen remembers for the onboarding branch.
        activity.setContent {
            val state by vm.uiState.collectAsState()
            AssistantScreens.OnboardingScreen(
                state.settings, ViewModelActionFunction(vm, 5), CallViewModelFunctionRef(vm, 20),
                CallViewModelFunctionRef(vm, 23), VoiceActionFunction(vm, 25) as () -> Unit, i0.p_2(currentComposer),
            )
        }
        rule.onNodeWithText("Steg 1 av 3").assertExists()
        rule.onNodeWithText("En sak i taget").assertExists()
        rule.onNodeWithText("Fortsätt").performScrollTo().performClick()
        rule.onNodeWithText("Du bestämmer").assertExists()
        rule.onNodeWithText("Tillbaka").performScrollTo().performClick()
        rule.onNodeWithText("Steg 1 av 3").assertExists()
        rule.onNodeWithText("Fortsätt").performScrollTo().performClick()
        rule.onNodeWithText("Fortsätt").performScrollTo().performClick()
        rule.onNodeWithText("Steg 3 av 3").assertExists()
        assertEquals(false, vm.uiState.value.settings.onboardingCompleted)
        rule.onNodeWithText("Öppna VOXA").performScrollTo().performClick()
        await { vm.uiState.value.settings.onboardingCompleted }
        assertEquals(true, vm.uiState.value.settings.onboardingCompleted)
    }
}
