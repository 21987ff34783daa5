/*
 * Drives three home-graph destinations under Robolectric on a plain ComponentActivity. Each one is
 * rendered by showHomeGraph from a default or lightly edited CallAssistantUiState. Each test
 * checks one visible heading and then one interaction: a callback passed as a string-keyed pair
 * counts its calls, and the returned navigation controller reports where a click led.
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
class LiveResultDiagnosticsSettingsRouteTest {
    @get:Rule val rule = createEmptyComposeRule()
    /**
     * The activity is built and set up once for each test instance, and the empty compose rule
     * finds whatever content showHomeGraph sets on it.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @Test fun liveResultShowsTheCallSummarySection() {
        activity.showHomeGraph(AppRoute.LiveResult, CallAssistantUiState())
        rule.onNodeWithText("Call Summary").assertExists()
    }

    @Test fun diagnosticsExportRunsTheDiagnosticsRunner() {
        var runs = 0
        // The "diagnosticsRunner" pair supplies that callback, so the counter shows how many times
        // the export button invoked it; one click must give exactly 1.
        activity.showHomeGraph(AppRoute.Diagnostics, CallAssistantUiState(), "diagnosticsRunner" to { runs += 1 })
        rule.onNodeWithText("Ingen provideradapterstatus laddad.").assertExists()
        rule.onNodeWithText("Exportera diagnostik").performScrollTo().performClick()
        assertEquals(1, runs)
    }

    @Test fun settingsVoiceRowOpensTheVoiceProfileRoute() {
        val nav = activity.showHomeGraph(AppRoute.Settings, CallAssistantUiState(selectedTtsVoiceId = "Astrid"))
        rule.onNodeWithText("Anpassa VOXA").assertExists()
        rule.onNodeWithText("Astrid").performClick()
        // Lets the navigation started by the click settle before currentDestination is read; read
        // any earlier, it could still report the Settings route.
        rule.waitForIdle()
        assertEquals(AppRoute.VoiceProfile.route, nav.currentDestination?.route)
    }
}
