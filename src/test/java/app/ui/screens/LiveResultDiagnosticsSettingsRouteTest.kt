package app.ui.screens

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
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
class LiveResultDiagnosticsSettingsRouteTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val nav = h4.b0_2(activity)

    // Shows one destination as the graph registers it (l1.c_2.L with the content in a q0.a_2).
    private fun show(route: AppRoute, content: Any, vararg others: AppRoute) {
        activity.setContent {
            NavHost(nav, route.route) {
                l1.c_2.L(this, route.route, q0.a_2(true, 0, content))
                others.forEach { composable(it.route) {} }
            }
        }
    }

    @Test fun liveResultShowsTheCallSummarySection() {
        show(AppRoute.LiveResult, ScreenRouteComposable(CallAssistantUiState(), nav, 1))
        rule.onNodeWithText("Call Summary").assertExists()
    }

    @Test fun diagnosticsExportRunsTheDiagnosticsRunner() {
        var runs = 0
        show(AppRoute.Diagnostics, ScreenRouteComposable(CallAssistantUiState(), { runs++ }, 0))
        rule.onNodeWithText("Ingen provideradapterstatus laddad.").assertExists()
        rule.onNodeWithText("Exportera diagnostik").performScrollTo().performClick()
        assertEquals(1, runs)
    }

    @Test fun settingsVoiceRowOpensTheVoiceProfileRoute() {
        val f0 = d7.a_2<Any?> { Unit }
        val f1 = d7.c_2<Any?, Any?> { Unit }
        val f2 = d7.e_2<Any?, Any?, Any?> { _, _ -> Unit }
        val settings = ComposableLambda(
            CallAssistantUiState(selectedTtsVoiceId = "Astrid"), true, f0, f1, f1, f2, f1, f1, f1, f1, f2, f1,
            f0, f0, f0, f0, f0, f0, d7.f_2<Any?, Any?, Any?, Any?> { _, _, _ -> Unit }, f0, nav,
        )
        show(AppRoute.Settings, settings, AppRoute.VoiceProfile)
        rule.onNodeWithText("Anpassa VOXA").assertExists()
        rule.onNodeWithText("Astrid").performClick()
        rule.waitForIdle()
        assertEquals(AppRoute.VoiceProfile.route, nav.currentDestination?.route)
    }
}
