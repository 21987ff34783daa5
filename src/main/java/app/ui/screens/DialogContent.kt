/*
 * Draws the case management page's stored cases as clickable cards when invoked with a composer.
 * Each click first hands the case to onOpen and then navigates to the case detail route, so the
 * callback's work happens before the new screen is pushed.
 */
package app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.voice3.ActionLambda
import app.voice3.CallAssistantUiState

/**
 * The content ComposableScreen's kind 0 hands to the case management page as a composable lambda
 * (called with the composer and changed flags). Kind 1, the only kind built, lists the stored
 * cases: each one's card (CaseSummaryContent's variant 0: title, status and counts) opens it as
 * ActionCallback's kind 2 does, handing the case to onOpen before going to its detail screen.
 * onDismiss is held for the caller; no part of this list calls it.
 */
class DialogContent(
    private val kind: Int,
    private val onOpen: Function1<Any?, Any?>,
    private val state: CallAssistantUiState,
    private val controller: navigation.NavigationController,
    private val onDismiss: Function1<Any?, Any?>,
) : (Any?, Any?) -> Any? {
    /**
     * The changed flags are ignored and the composer is cast directly, so an argument other than a
     * Composer throws ClassCastException.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val content: @Composable () -> Unit = {
            for (caseFile in state.cases) {
                // Cards follow the order of state.cases, and an empty list draws nothing, not even
                // a notice.
                Card(
                    onClick = {
                        onOpen(caseFile)
                        controller.navigate(AppRoute.CaseDetail.route, ActionLambda(14))
                    },
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    CaseSummaryContent(caseFile, 0)(this, currentComposer, 0)
                }
            }
        }
        runIn(composer as Composer, content)
        return Unit
    }
}
