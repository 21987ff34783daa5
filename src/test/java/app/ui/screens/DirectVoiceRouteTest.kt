package app.ui.screens

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.voice.DeliveryChannel
import app.voice3.CallAssistantUiState
import app.voice3.DirectVoiceLine
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DirectVoiceRouteTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    // The route's content as a NavHost destination hands it its scope and entry.
    @Test
    fun showsTheConversationLinesWithTheirSpeakerAndPlaybackStatus() {
        val state = CallAssistantUiState(
            directVoiceLines = listOf(
                DirectVoiceLine("Jag vill flytta min tid", false, "u1"),
                DirectVoiceLine("Vilken dag passar dig?", true, "a1", DeliveryChannel.Played),
            ),
        )
        val none = d7.a_2<Any?> { null }
        val content = NavGraphComposable(state, none, none, d7.e_2<Any?, Any?, Any?> { _, _ -> null }, none, none)
        activity.setContent {
            NavHost(rememberNavController(), "direct") {
                composable("direct") { entry -> content.invoke(l.h_2(this), h4.h_2(entry), i0.p_2(currentComposer), 0) }
            }
        }
        rule.onNodeWithText("Du").assertExists()
        rule.onNodeWithText("Vilken dag passar dig?").assertExists()
        rule.onNodeWithText("Ljud uppspelat på enheten").assertExists()
    }
}
