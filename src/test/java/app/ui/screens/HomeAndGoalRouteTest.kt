/*
 * Checks the home and goal destinations of the home graph on a lazily built MainActivity with a
 * default state. The first test clicks two home rows and reads the route from the returned
 * navigation value, popping back in between. The second test passes a goal callback and checks the
 * text a goal suggestion sends to it.
 */
package app.ui.screens

import com.nortador.premium.MainActivity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.voice3.CallAssistantUiState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeAndGoalRouteTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    @Test fun homeShowsItsRowsAndOpensTheirRoutes() {
        val nav = activity.showHomeGraph(AppRoute.Home, CallAssistantUiState())
        rule.onNodeWithText("Mina ärenden").performClick()
        // The click's navigation must settle before currentDestination is read.
        rule.waitForIdle()
        assertEquals(AppRoute.CaseManagement.route, nav.currentDestination?.route)
        // Pops back to home on the UI thread so the second row can be found there.
        rule.runOnUiThread { nav.popBackStack() }
        rule.onNodeWithText("Förbered ett samtal").performClick()
        rule.waitForIdle()
        assertEquals(AppRoute.Goal.route, nav.currentDestination?.route)
    }

    @Test fun goalSuggestionSetsTheGoal() {
        var goal: Any? = null
        // Only onGoalChange is replaced, and it records what the suggestion sends.
        activity.showHomeGraph(AppRoute.Goal, CallAssistantUiState(), "onGoalChange" to { it: Any? -> goal = it })
        rule.onNodeWithText("Vad vill du ha hjälp med?").assertExists()
        rule.onNodeWithText("Förstå ett beslut").performClick()
        // The suggestion passes on its full goal text, not its short label.
        assertEquals("Jag vill få beslutet förklarat och veta vad jag kan göra härnäst.", goal)
    }
}
