package app.ui.screens

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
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

    // ScreenRoute kind 4 as a graph destination: the Consent route shows one row per consent type
    // with the state's answer for it.
    @Test
    fun consentRouteShowsEachConsentFromTheState() {
        val state = CallAssistantUiState()
        val granted = state.copy(settings = state.settings.copy(consents = ConsentState(false, true, false, false)))
        activity.setContent {
            NavHost(rememberNavController(), "consent") {
                composable("consent") { entry -> ScreenRoute(granted, 4).invoke(l.h_2(this), h4.h_2(entry), i0.p_2(currentComposer), 0) }
            }
        }
        rule.onNodeWithText("Consent Management").assertExists()
        rule.onNodeWithText("AI-behandling").assertExists()
        rule.onNodeWithText("Godkänt").assertExists()
    }
}
