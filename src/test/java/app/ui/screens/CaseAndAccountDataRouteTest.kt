/*
 * Shows the case list route of the home graph with a one-case state, then clicks the case. It
 * checks that the onLoad callback received the case and that navigation moved to the case detail
 * route. No backend runs, so everything the screen shows comes from the given
 * CallAssistantUiState. The activity is built lazily, on first use inside the test.
 */
package app.ui.screens

import com.nortador.premium.MainActivity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.support.ActionItem
import app.support.CallCategory
import app.support.CallObjective
import app.support.CallStrategy
import app.support.CaseFile
import app.support.Priority
import app.voice3.CallAssistantUiState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CaseAndAccountDataRouteTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    @Test fun caseManagementListsTheCasesAndOpensOne() {
        // The strategy is built positionally; its values only need to form a valid strategy for
        // the case below, and no assert reads them.
        val strategy = CallStrategy(
            CallObjective("Få besked", CallCategory.Authority), "Besked", listOf("Datum"), "Lugnt", "Hej",
            listOf(ActionItem("Beslut", "senast maj", Priority.High)), listOf("När?"), emptyList(), emptyList(), "Tack", "Inga personnummer",
        )
        // The test finds the case by its title; the asserts compare only the case value itself.
        val case = CaseFile("c1", "Överklaga beslutet", 1, 2, strategy)
        // Only the onLoad callback sets this, so it stays null unless clicking the row calls that
        // callback.
        var opened: Any? = null
        // Only onLoad is replaced and every other callback does nothing, so the navigation checked
        // below is the graph's own.
        val nav = activity.showHomeGraph(AppRoute.CaseManagement, CallAssistantUiState(cases = listOf(case)), "onLoad" to { it: Any? -> opened = it })
        rule.onNodeWithText("Överklaga beslutet").performClick()
        // Lets the click's navigation settle before currentDestination is read.
        rule.waitForIdle()
        // The callback receives a value equal to the case in the list.
        assertEquals(case, opened)
        assertEquals(AppRoute.CaseDetail.route, nav.currentDestination?.route)
    }
}
