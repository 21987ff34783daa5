package app.ui.screens

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.navigation.compose.NavHost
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
    // rows. Both are registered as the graph registers them.
    @Test
    fun helpAndSupportDestinationsShowTheirCards() {
        val nav = h4.b0_2(activity)
        activity.setContent {
            NavHost(nav, AppRoute.Help.route) {
                l1.c_2.L(this, AppRoute.Help.route, BridgeCallDto.helpContent)
                l1.c_2.L(this, AppRoute.Support.route, BridgeCallDto.supportContent)
            }
        }
        rule.onNodeWithText("Help Center").assertExists()
        rule.onNodeWithText("Är AI-svaren juridiska råd?").assertExists()
        rule.runOnIdle { nav.navigate(AppRoute.Support.route) }
        rule.onNodeWithText("Supportpaket").assertExists()
    }
}
