package app.ui.screens

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.voice3.CallAssistantUiState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SubscriptionRouteTest {
    @get:Rule val rule = createEmptyComposeRule()

    /** The Subscription destination registered as AppNavGraphBuilder registers it, reached by navigating there. */
    @Test
    fun navigatingToSubscriptionShowsTheMembershipAndRestoreReachesTheRefresh() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var refreshes = 0
        lateinit var navController: NavHostController
        activity.setContent {
            navController = rememberNavController()
            NavHost(navController, AppRoute.Home.route) {
                composable(AppRoute.Home.route) {}
                l1.c_2.L(
                    this, AppRoute.Subscription.route,
                    q0.a_2(true, 1357118788, NavGraphBuilderLambda(CallAssistantUiState(), d7.a_2<Any?> { refreshes++ }, d7.c_2<Any?, Any?> {})),
                )
            }
        }
        rule.runOnIdle { navController.navigate(AppRoute.Subscription.route) }
        rule.onNodeWithText("Medlemskap").assertExists()
        rule.onNodeWithText("Inga abonnemang är tillgängliga för köp just nu.").assertExists()
        rule.onNodeWithText("Inte aktiv").assertExists()
        rule.onNodeWithText("Återställ köp via Google Play").performScrollTo().performClick()
        assertEquals(1, refreshes)
    }
}
