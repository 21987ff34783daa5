package app.ui.screens

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.support.ActionItem
import app.support.CallCategory
import app.support.CallObjective
import app.support.CallStrategy
import app.support.CaseFile
import app.support.Priority
import app.voice3.CallAssistantUiState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CaseAndAccountDataRouteTest {
    @get:Rule val rule = createEmptyComposeRule()

    private fun show(route: AppRoute, screenFor: (h4.b0_2) -> ComposableScreen): h4.b0_2 {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val nav = h4.b0_2(activity)
        val screen = screenFor(nav)
        activity.setContent {
            NavHost(nav, route.route) {
                // As the graph registers a destination: the content gets the wrapped scope, entry and composer.
                composable(route.route) { entry -> screen(l.h_2(this), h4.h_2(entry), i0.p_2(currentComposer), 0) }
                composable(AppRoute.CaseDetail.route) {}
            }
        }
        return nav
    }

    @Test fun caseManagementListsTheCasesAndOpensOne() {
        val strategy = CallStrategy(
            CallObjective("Få besked", CallCategory.Authority), "Besked", listOf("Datum"), "Lugnt", "Hej",
            listOf(ActionItem("Beslut", "senast maj", Priority.High)), listOf("När?"), emptyList(), emptyList(), "Tack", "Inga personnummer",
        )
        val case = CaseFile("c1", "Överklaga beslutet", 1, 2, strategy)
        var opened: Any? = null
        val nav = show(
            AppRoute.CaseManagement,
        ) { nav -> ComposableScreen({ _, _ -> true }, nav, CallAssistantUiState(cases = listOf(case)), { opened = it }, {}) }
        rule.onNodeWithText("Överklaga beslutet").performClick()
        rule.waitForIdle()
        assertEquals(case, opened)
        assertEquals(AppRoute.CaseDetail.route, nav.currentDestination?.route)
    }

    @Test fun accountDataExportsRestoresAndOpensTheBackupFiles() {
        val done = mutableListOf<String>()
        show(
            AppRoute.AccountData,
        ) { ComposableScreen({ done += "export" }, { _, _ -> }, { _, _ -> }, { done += "restore" }, { done += "backups" }) }
        rule.onNodeWithText("Skapa krypterad lokal export").performClick()
        rule.onNodeWithText("Återställ senaste lokala backup").performScrollTo().performClick()
        rule.onNodeWithText("Lokala backupfiler").performScrollTo().performClick()
        assertEquals(listOf("export", "restore", "backups"), done)
    }
}
