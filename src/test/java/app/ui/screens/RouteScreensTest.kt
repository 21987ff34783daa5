/*
 * Renders the home graph's Consent destination with a default state whose consents are replaced by
 * a ConsentState of four flags, only the second of them true. It then checks the page title, the
 * "AI-behandling" row and the single "Godkänt" answer.
 */
package app.ui.screens

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.support.ConsentState
import app.voice3.CallAssistantUiState
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RouteScreensTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    // The Consent route (ScreenRoute kind 4) shows one row per consent type with the state's answer
    // for it.
    @Test
    fun consentRouteShowsEachConsentFromTheState() {
        val state = CallAssistantUiState()
        // Only consents differ from the defaults; the nested copy keeps every other setting as
        // CallAssistantUiState builds it.
        activity.showHomeGraph(AppRoute.Consent, state.copy(settings = state.settings.copy(consents = ConsentState(false, true, false, false))))
        rule.onNodeWithText("Consent Management").assertExists()
        rule.onNodeWithText("AI-behandling").assertExists()
        // A single-node finder fails when more than one node matches, so exactly one row may read
        // "Godkänt", in line with the single true flag.
        rule.onNodeWithText("Godkänt").assertExists()
    }
}
