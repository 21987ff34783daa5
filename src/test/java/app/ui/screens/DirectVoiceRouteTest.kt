/*
 * Renders the direct voice route of the home graph on a plain ComponentActivity, with no view
 * model or backend. The state holds 32 lines and is only read, never changed. The assertions
 * therefore check how the page lays out and labels the lines it is given.
 */
package app.ui.screens

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.voice.DeliveryChannel
import app.voice3.CallAssistantUiState
import app.voice3.DirectVoiceLine
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DirectVoiceRouteTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    // A conversation longer than the screen opens at its newest line.
    @Test
    fun showsTheNewestLinesWithTheirSpeakerAndPlaybackStatus() {
        // Thirty filler lines: even numbers are the assistant side (true), odd numbers the user
        // side, and all are marked as played.
        val earlier = (1..30).map { DirectVoiceLine("Rad $it", it % 2 == 0, "l$it", DeliveryChannel.Played) }
        val state = CallAssistantUiState(
            directVoiceLines = earlier + listOf(
                DirectVoiceLine("Jag vill flytta min tid", false, "u1"),
                DirectVoiceLine("Vilken dag passar dig?", true, "a1", DeliveryChannel.Preparing),
            ),
        )
        activity.showHomeGraph(AppRoute.DirectVoice, state)
        rule.onNodeWithText("Jag vill flytta min tid").assertIsDisplayed()
        rule.onNodeWithText("Vilken dag passar dig?").assertIsDisplayed()
        rule.onNodeWithText("Svaret förbereds").assertIsDisplayed()
        // This asserts absence, not invisibility: the oldest line is not composed at all, so the
        // list composes only the rows near its end.
        rule.onNodeWithText("Rad 1").assertDoesNotExist()
    }
}
