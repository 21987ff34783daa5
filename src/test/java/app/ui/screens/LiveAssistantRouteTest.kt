/*
 * Renders the Live Assistant route of the home graph on a plain ComponentActivity, with a fixed
 * state and two recording callbacks. The state is never updated, so the field keeps the state's
 * input. This shows which value each callback receives.
 */
package app.ui.screens

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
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
        var typed: Any? = null
        var added: Any? = null
        // transcriptInput is what the add action sends; liveInsights are shown as given.
        val state = CallAssistantUiState(transcriptInput = "Handläggaren: ", liveInsights = listOf("Fråga efter beslutsdatum"))
        val nav = activity.showHomeGraph(
            AppRoute.LiveAssistant, state, "onShare" to { it: Any? -> typed = it }, "onPrimary" to { it: Any? -> added = it },
        )
        rule.onNodeWithText("Fråga efter beslutsdatum", substring = true).assertExists()
        rule.onNode(hasSetTextAction()).performTextReplacement("Handläggaren: ni får svar i maj")
        // The text field reports the whole replaced text.
        assertEquals("Handläggaren: ni får svar i maj", typed)
        rule.onNodeWithText("Lägg till").performClick()
        // Traced: the add button sends the state's transcriptInput "Handläggaren: ", not the typed
        // text, because nothing fed the typed text back into the state.
        assertEquals("Handläggaren: ", added)
        rule.onNodeWithText("Röst och samtal").performScrollTo().performClick()
        // Lets the navigation settle before the route is read.
        rule.waitForIdle()
        assertEquals(AppRoute.VoiceProfile.route, nav.currentDestination?.route)
    }
}
