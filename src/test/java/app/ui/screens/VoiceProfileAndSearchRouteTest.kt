package app.ui.screens

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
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
class VoiceProfileAndSearchRouteTest {
    @get:Rule val rule = createEmptyComposeRule()

    private fun show(route: String, content: Function4<l.h_2, h4.h_2, i0.p_2, Int, Unit>): ComponentActivity {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val nav = h4.b0_2(activity)
        activity.setContent {
            NavHost(nav, route) {
                // As the graph registers a destination: the content gets the wrapped scope, entry and composer.
                composable(route) { entry -> content(l.h_2(this), h4.h_2(entry), i0.p_2(currentComposer), 0) }
            }
        }
        return activity
    }

    @Test fun voiceProfileAsksForConsentAndHandsItOn() {
        var consent: List<Any?>? = null
        val content = CaseCallScreenContent(
            CallAssistantUiState(), true, {}, { a, b -> consent = listOf(a, b) }, {}, {}, {}, {}, {}, {}, {}, {}, {},
            {}, {}, {}, {}, {}, { _, _, _, _ -> },
        )
        show(AppRoute.VoiceProfile.route, content)
        rule.onNodeWithText("Skapa egen röst").assertExists()
        rule.onNodeWithText("Jag samtycker", substring = true).performClick()
        // The button's press animation settles here, not in a later test.
        rule.waitForIdle()
        assertEquals(listOf(true, true), consent)
    }

    @Test fun typingASearchReachesTheQueryCallback() {
        val typed = mutableListOf<Any?>()
        val content = ComposableSectionContent({}, {}, { typed += it }, {}, {}, {}, {}, CallAssistantUiState())
        val activity = show(AppRoute.Search.route, content)
        rule.onNodeWithText("Skriv en sökterm", substring = true).assertExists()
        rule.onNodeWithText("Sök efter ärende, beslut, kontakt eller dokumenttext").performTextInput("bidrag")
        assertEquals(listOf<Any?>("bidrag"), typed)
        // The focused field's cursor keeps blinking; the page goes so later tests can idle.
        rule.runOnUiThread { activity.setContent {} }
        rule.waitForIdle()
    }
}
