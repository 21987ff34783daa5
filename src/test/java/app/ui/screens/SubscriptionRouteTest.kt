/*
 * Opens the home graph at Home with a default state and an "onSubscribe" callback that counts its
 * calls, then navigates to the Subscription destination. It checks the default page: the title, no
 * products for sale and an inactive plan. Pressing the restore button must call the callback
 * exactly once.
 */
package app.ui.screens

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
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

    /** The home graph's Subscription destination, reached by navigating there. */
    @Test
    fun navigatingToSubscriptionShowsTheMembershipAndRestoreReachesTheRefresh() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var refreshes = 0
        val nav = activity.showHomeGraph(AppRoute.Home, CallAssistantUiState(), "onSubscribe" to { refreshes += 1 })
        // Navigation runs on the UI thread once the composition is idle, so the graph is in place
        // before navigate is called.
        rule.runOnIdle { nav.navigate(AppRoute.Subscription.route) }
        rule.onNodeWithText("Medlemskap").assertExists()
        rule.onNodeWithText("Inga abonnemang är tillgängliga för köp just nu.").assertExists()
        rule.onNodeWithText("Inte aktiv").assertExists()
        rule.onNodeWithText("Återställ köp via Google Play").performScrollTo().performClick()
        // The restore button is wired to onSubscribe: one press, one call.
        assertEquals(1, refreshes)
    }
}
