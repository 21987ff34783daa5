/*
 * Supplies the rows of a lazy list for a support-case setup screen. The class stores every
 * callback, state holder and dependency as a field, and invoking it with a LazyListScope adds a
 * fixed run of keyed step items, then one item per case, then a closing call-info item. Because it
 * implements Function1<LazyListScope, Unit>, an instance can be passed wherever a LazyListScope
 * content lambda is expected. The MutableState fields are handed on as the same objects, so the
 * composables read and write the flags the caller holds.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import app.support.SupportCase
import app.support.SupportCaseDraft
import app.voice3.SupportCasesUiState
import kotlinx.coroutines.CoroutineScope

/** Bygger listan med ärendets steg, en post per ärende och avslutande samtalsinfo. */
class SetupStepsContent(
    val state: SupportCasesUiState,
    val restoreCase: () -> Unit,
    val selectedCase: SupportCase,
    val selectAfterCase: (String) -> Unit,
    val focusManager: FocusManager,
    val coroutineScope: CoroutineScope,
    val listState: LazyListState,
    val isBusy: Boolean,
    val onSkip: () -> Unit,
    val context: Context,
    val onUpdateCase: (String) -> Unit,
    val caseDraft: SupportCaseDraft,
    val onEvidence: (String) -> Unit,
    val onSubmit: () -> Unit,
    val onApprove: () -> Unit,
    val preparation: MutableState<Boolean>,
    val expanded: MutableState<Boolean>,
    val selectedStatus: MutableState<Boolean>,
    val markResolved: MutableState<Boolean>,
    val pendingAction: MutableState<Boolean>,
    val editing: MutableState<Boolean>,
    val onShowCallInfo: () -> Unit,
) : Function1<LazyListScope, Unit> {
    /**
     * Items appear in the list in the order they are added here, so reordering these calls
     * reorders the screen.
     */
    override fun invoke(scope: LazyListScope) {
        // Keys keep each step's composition and scroll position tied to the step rather than to
        // its index. Every key in one lazy list must be unique, so these SetupStep keys must not
        // equal any case id used below.
        scope.item(key = SetupStep.Header) {
            SetupHeader(selectAfterCase, state, restoreCase, selectedCase)
        }
        // This item and the navigator below receive the same listState, coroutineScope and
        // focusManager, so both work against this list.
        scope.item(key = SetupStep.NextStep) {
            RequiredNextStep(
                context,
                onSkip,
                onUpdateCase,
                selectedCase,
                state,
                listState,
                coroutineScope,
                focusManager,
                isBusy,
            )
        }
        scope.item(key = SetupStep.Navigator) {
            NavigatorProgress(
                context,
                onUpdateCase,
                selectedCase,
                state,
                listState,
                coroutineScope,
                focusManager,
                isBusy,
            )
        }
        scope.item(key = SetupStep.Evidence) {
            EvidenceAdditions(onEvidence, selectedCase, caseDraft, state)
        }
        scope.item(key = SetupStep.Plan) {
            DecisionApprovalChecklist(
                caseDraft,
                state,
                onEvidence,
                onSubmit,
                onApprove,
                isBusy,
                selectedCase,
                context,
                onUpdateCase,
            )
        }
        scope.item(key = SetupStep.Preparation) {
            CallPreparationCard(selectedCase, state, preparation)
        }
        scope.item(key = SetupStep.CallResults) {
            CallResultCapture(selectedCase, state, onSkip)
        }
        // Adds one row per entry in state.cases, keyed by its id, and a duplicate id makes Compose
        // throw. Every row gets the same five MutableState objects, so those flags are shared
        // across all cases rather than held per case.
        scope.items(state.cases, key = { it.id }) { case ->
            CaseDetailTimeline(case, state, expanded, selectedStatus, markResolved, pendingAction, editing)
        }
        // This item has no key, so it is tracked by its position after the case rows.
        scope.item {
            CallInfoItem(selectedCase, state, onShowCallInfo)
        }
    }
}
