package app.ui.settings

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.text.TextLayoutResult
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.lifecycle.ViewModelProvider
import app.bridge.model.SignedIn
import app.ui.screens.ViewModelFlagFunction
import app.voice3.ConversationViewModel
import com.nortador.premium.MainActivity
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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

    private fun fontSize(text: String): Float {
        val node = rule.onNodeWithText(text, useUnmergedTree = true).fetchSemanticsNode()
        val layouts = mutableListOf<TextLayoutResult>()
        node.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
        return layouts.first().layoutInput.style.fontSize.value
    }

    /** A new account from MainActivity, at the onboarding's first step. */
    private fun signUp(): ConversationViewModel {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val vm = ViewModelProvider(activity)[ConversationViewModel::class.java]
        ViewModelFlagFunction(vm, 0).invoke("Karin", "karin.${UUID.randomUUID()}@example.se", "hemligt123")
        idleUntil { vm.uiState.value.firebaseAuthState is SignedIn && vm.uiState.value.settingsLoaded }
        rule.onNodeWithText("Fortsätt").performClick()
        return vm
    }

    // Onboarding's "Större text": stored, and the VOXA theme draws the text 1.25 times larger from
    // then on, on the home pages too.
    @Test
    fun largeTextFromOnboardingIsStoredAndEnlargesText() {
        val server = LocalBackendServer.start()
        val vm = signUp()
        rule.onNodeWithText("Fortsätt").performScrollTo().performClick()
        rule.onNodeWithText("Fortsätt").performScrollTo().performClick()
        val before = fontSize("Större text")
        rule.onNodeWithText("Större text").performScrollTo().performClick()
        idleUntil { vm.uiState.value.settings.largeTextEnabled }
        assertEquals(before * 1.25f, fontSize("Större text"), 0.01f)
        rule.onNodeWithText("Öppna VOXA").performScrollTo().performClick()
        idleUntil { rule.onAllNodesWithText("Mina ärenden").fetchSemanticsNodes().isNotEmpty() }
        val stored = runBlocking { vm.userSettingsRepository.dataStore.data.first() }
        assertEquals(true, stored[booleanPreferencesKey("accessibility_large_text")])
        server.stop()
    }
}
