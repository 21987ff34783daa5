package app.ui.screens

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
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
class HomeAndGoalRouteTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test fun homeShowsItsRowsAndOpensTheirRoutes() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val nav = h4.b0_2(activity)
        val home = ComposableContent2(CallAssistantUiState(), true, {}, nav, {}, {}, {}, { _, _, _ -> }, {}, 0)
        activity.setContent {
            NavHost(nav, AppRoute.Home.route) {
                // As the graph registers a destination: the content gets the wrapped scope, entry and composer.
                composable(AppRoute.Home.route) { entry -> home(l.h_2(this), h4.h_2(entry), i0.p_2(currentComposer), 0) }
                composable(AppRoute.CaseManagement.route) {}
                composable(AppRoute.Goal.route) {}
            }
        }
        rule.onNodeWithText("Mina ärenden").performClick()
        rule.waitForIdle()
        assertEquals(AppRoute.CaseManagement.route, nav.currentDestination?.route)
        rule.runOnUiThread { nav.popBackStack() }
        rule.onNodeWithText("Förbered ett samtal").performClick()
        rule.waitForIdle()
        assertEquals(AppRoute.Goal.route, nav.currentDestination?.route)
    }

    @Test fun goalSuggestionSetsTheGoal() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val nav = h4.b0_2(activity)
        var goal: String? = null
        val content = ConnectedDeviceContent(CallAssistantUiState(), {}, true, {}, { goal = it }, {}, {}, nav)
        activity.setContent {
            NavHost(nav, AppRoute.Goal.route) {
                composable(AppRoute.Goal.route) { entry -> content(l.h_2(this), h4.h_2(entry), i0.p_2(currentComposer), 0) }
            }
        }
        rule.onNodeWithText("Vad vill du ha hjälp med?").assertExists()
        rule.onNodeWithText("Förstå ett beslut").performClick()
        assertEquals("Jag vill få beslutet förklarat och veta vad jag kan göra härnäst.", goal)
    }
}
