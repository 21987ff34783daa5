/*
 * Shows the Help destination of the home graph with a default state on a plain ComponentActivity.
 * It then moves to Support through the value showHomeGraph returns. The checks only look for each
 * page's heading and one known entry, which shows that both routes are in the graph and render.
 */
package app.ui.screens

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.voice3.CallAssistantUiState
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HelpSupportRoutesTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    // The Help destination shows the Help Center card with the FAQ inside it; Support its package
    // rows.
    @Test
    fun helpAndSupportDestinationsShowTheirCards() {
        // Default state with no callbacks given, so every callback does nothing.
        val nav = activity.showHomeGraph(AppRoute.Help, CallAssistantUiState())
        rule.onNodeWithText("Help Center").assertExists()
        rule.onNodeWithText("Är AI-svaren juridiska råd?").assertExists()
        // runOnIdle runs the navigation on the UI thread once the composition has settled.
        rule.runOnIdle { nav.navigate(AppRoute.Support.route) }
        rule.onNodeWithText("Supportpaket").assertExists()
    }
}
