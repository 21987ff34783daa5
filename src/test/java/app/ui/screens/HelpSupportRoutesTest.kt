package app.ui.screens

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HelpSupportRoutesTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    // The Help destination shows the Help Center card with the FAQ inside it; Support its package rows.
    @Test
    fun helpAndSupportDestinationsShowTheirCards() {
        activity.setContent {
            val composer = i0.p_2(currentComposer)
            BridgeCallDto.helpContent(null, null, composer, 0)
            BridgeCallDto.supportContent(null, null, composer, 0)
        }
        rule.onNodeWithText("Help Center").assertExists()
        rule.onNodeWithText("Är AI-svaren juridiska råd?").assertExists()
        rule.onNodeWithText("Supportpaket").assertExists()
    }
}
