/*
 * Builds the click handler for a support case's next-step target. The returned lambda maps the
 * target string to an action category. For most categories it passes the matching
 * CaseDetailSection to scrollToSection. A deadline target goes to openFollowUpStep instead.
 * Nothing happens while the state reports busy, updating or loading.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.focus.FocusManager
import app.support.ActionCategory
import app.support.SupportCase
import app.support.SupportCaseHelpers
import app.voice3.SupportCasesUiState
import kotlinx.coroutines.CoroutineScope

internal fun SupportCaseStepOpener(
    state: SupportCasesUiState,
    caseRef: SupportCase,
    context: Context,
    scope: CoroutineScope,
    listState: LazyListState,
    focusManager: FocusManager,
    enabled: Boolean,
    onOpen: () -> Unit,
    onNavigate: (String) -> Unit,
): (String) -> Unit = { target ->
    // Steps are ignored while the case list is busy
    if (!state.busy && !state.isUpdating() && !state.loading) {
        when (SupportCaseHelpers.toActionCategory(target)) {
            ActionCategory.Evidence -> scrollToSection(focusManager, scope, listState, CaseDetailSection.Evidence)
            ActionCategory.Plan -> scrollToSection(focusManager, scope, listState, CaseDetailSection.Plan)
            ActionCategory.Preparation -> scrollToSection(focusManager, scope, listState, CaseDetailSection.Preparation)
            // onOpen runs before the scroll to the call results section is requested.
            ActionCategory.CallResults -> { onOpen(); scrollToSection(focusManager, scope, listState, CaseDetailSection.CallResults) }
            ActionCategory.Deadline -> openFollowUpStep(enabled, state, caseRef, context, onNavigate)
            // A target that maps to no category is ignored.
            null -> Unit
        }
    }
}
