package app.ui.screens

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.voice3.CallAssistantUiState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LiveAssistantRouteTest {
    @get:Rule val rule = createEmptyComposeRule()

    // The graph's LiveAssistant destination: typed text goes to the input callback, the line is
    // added with the state's input, the insights show, and the voice row opens VoiceProfile.
    @Test fun typingAndAddingReachTheCallbacksAndTheVoiceRowNavigates() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val nav = h4.b0_2(activity)
        var typed: Any? = null
        var added: Any? = null
        val state = CallAssistantUiState(transcriptInput = "Handläggaren: ", liveInsights = listOf("Fråga efter beslutsdatum"))
        val a = {}
        val b: (Any?) -> Unit = {}
        val content = NavContentLambda(
            state, true, a, a, { typed = it }, { added = it }, a, a, a, a, a, b, ScreenModel(), a, nav, b, b,
            a, a, a, a, b, b, b, a, a, b, b, b, b, a, { _, _ -> }, a, a, a, a, a, a, b, a, a,
        )
        activity.setContent {
            NavHost(nav, AppRoute.LiveAssistant.route) {
                composable(AppRoute.LiveAssistant.route) { entry -> content(l.h_2(this), h4.h_2(entry), i0.p_2(currentComposer), 0) }
                composable(AppRoute.VoiceProfile.route) {}
            }
        }
        rule.onNodeWithText("Fråga efter beslutsdatum", substring = true).assertExists()
        rule.onNode(hasSetTextAction()).performTextReplacement("Handläggaren: ni får svar i maj")
        assertEquals("Handläggaren: ni får svar i maj", typed)
        rule.onNodeWithText("Lägg till").performClick()
        assertEquals("Handläggaren: ", added)
        rule.onNodeWithText("Röst och samtal").performScrollTo().performClick()
        rule.waitForIdle()
        assertEquals(AppRoute.VoiceProfile.route, nav.currentDestination?.route)
    }
}
