/*
 * Shows the home graph's Search destination with a default state and an "onSubmitCase" callback
 * that records every argument it gets. It types one term into the search field and expects exactly
 * that string back in a single call. The page is then cleared so the test ends idle.
 */
package app.ui.screens

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import app.voice3.CallAssistantUiState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchRouteTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @Test fun typingASearchReachesTheQueryCallback() {
        val typed = mutableListOf<Any?>()
        // The lambda appends every argument, so the list shows both how many calls arrived and
        // what each one carried.
        activity.showHomeGraph(AppRoute.Search, CallAssistantUiState(), "onSubmitCase" to { it: Any? -> typed += it })
        rule.onNodeWithText("Skriv en sökterm", substring = true).assertExists()
        rule.onNodeWithText("Sök efter ärende, beslut, kontakt eller dokumenttext").performTextInput("bidrag")
        // One element, "bidrag": typing the whole term produced a single call with the whole
        // string.
        assertEquals(listOf<Any?>("bidrag"), typed)
        // The focused field's cursor keeps blinking; the page goes so later tests can idle.
        rule.runOnUiThread { activity.setContent {} }
        // Waits for the now-empty composition to settle before the next test starts.
        rule.waitForIdle()
    }
}
