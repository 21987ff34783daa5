/*
 * Lays out the goal screen from top to bottom: a goal field, a plan button, the strategy card with
 * suggestions or a summary, then letter scanning, call setup, the call start panel and the current
 * call. A remembered CallSetupState is shared by the letter scan, the call setup, the contact
 * picker and the start action. While its picker flag is set, the picker replaces the whole page.
 * The start panel gets a copy of the state whose destination is the setup's recipient, so its
 * checks follow the number typed or picked here.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.voice3.CallAssistantUiState

/**
 * The Goal destination's panel (ConnectedDeviceContent): what the call is about, typed or picked
 * from GoalInput's suggestions and handed to onStartPairing (the graph's onGoalChange); the
 * "Skapa samtalsplan" button (ScreenContentLambda 10) hands the errand to onSelectDeviceType (the
 * graph's onGoalSelect), and the plan it makes shows below it (the strategy card). Once the call of
 * a planned case is over, "Avsluta samtal" runs onDisconnect and the summary card shows. The field,
 * chips and button wait while a plan is being made; visible (the microphone's permission) gates
 * none of them, as typing needs no microphone.
 */
@Composable
internal fun SetupPanel(
    uiState: CallAssistantUiState,
    visible: Boolean,
    onDisconnect: () -> Unit,
    onStartPairing: (String) -> Unit,
    onSelectDeviceType: (String) -> Unit,
    onSettings: () -> Unit,
    onBack: () -> Unit,
) {
    // The call setup under the goal; its directory picker takes the page while open.
    val callSetup = remember { CallSetupState(uiState.pstnDestinationE164) }
    // callSetup is remembered without keys, so it is built once from the first
    // pstnDestinationE164, and later changes to the state do not reset it. The early return drops
    // the scroll column and its scroll position while the picker is open, but callSetup survives
    // because it is held above this branch.
    if (callSetup.pickerOpen.value) {
        ContactPicker(callSetup)
        return
    }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(20.dp)) {
        // GoalInput is decompiled: it takes its callback as a kotlin Function1 and the wrapped composer.
        val onGoalChange = remember(onStartPairing) { { goal: Any? -> onStartPairing(goal as String) } }
        // The field is disabled while a plan is loading. onGoalChange is remembered on
        // onStartPairing, so the wrapper keeps its identity across recompositions and is rebuilt
        // only when that callback changes.
        ComposeUiUtils.GoalInput(uiState.goal, !uiState.isLoading, onGoalChange, i0.p_2(currentComposer), 0)
        @Suppress("UNCHECKED_CAST")
        val planLabel = ScreenContentLambda(uiState, 10) as @Composable RowScope.() -> Unit
        // The button sends the goal text exactly as it stands, with no check here for an empty
        // goal, and it is disabled while loading.
        Button({ onSelectDeviceType(uiState.goal) }, Modifier.padding(top = 12.dp), enabled = !uiState.isLoading, content = planLabel)
        // The plan of the errand prepared last; a changed errand waits for its own.
        val strategy = uiState.currentStrategy
        if (strategy != null && !uiState.goalNeedsPreparation) {
            Column(Modifier.padding(top = 16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                StrategySection(strategy)
                val summary = uiState.activeCase?.summary
                // The plan's suggestions (the Suggestions route's section) until the call
                // ends, then its summary with the open follow-ups and reminders (Follow-Up Center).
                if (summary != null) {
                    SummarySection(summary)
                    // routeSection casts a ScreenContentLambda kind to a column-scope lambda. It
                    // is invoked here with this Column as receiver, so its items join this column.
                    routeSection(uiState, 6)(this)
                } else {
                    routeSection(uiState, 15)(this)
                    // The end-call button shows only while a case is active and has no summary.
                    // Once a summary exists, the other branch shows the summary card instead.
                    if (uiState.activeCase != null) OutlinedButton(onDisconnect) { Text("Avsluta samtal") }
                }
            }
        }
        // A photographed letter can suggest the goal.
        LetterScanSection(uiState, onStartPairing, callSetup)
        CallSetup(uiState, callSetup)
        // What still blocks the call (CallStartPanel), for the recipient typed or picked above.
        // Its "Ring" (onStart) opens the setup's start menu; the call side joins its ways to call.
        val onStartCall = remember(callSetup) { { callSetup.menuOpen.value = true } }
        // copy leaves uiState itself untouched, so only this panel sees the recipient from
        // callSetup. onStartCall is remembered on callSetup and just opens the setup's start menu.
        ComposeUiUtils.CallStartPanel(
            uiState.copy(pstnDestinationE164 = callSetup.recipient.value), onStartCall, Modifier.padding(top = 12.dp),
            i0.p_2(currentComposer), 0,
        )
        // The running or last call.
        CallPanel(uiState)
    }
}

// A section of ScreenContentLambda, as the single-section routes show them.
@Suppress("UNCHECKED_CAST")
private fun routeSection(state: CallAssistantUiState, index: Int) =
    ScreenContentLambda(state, index) as @Composable ColumnScope.() -> Unit

/** The label of the linked case's button in the Goal destination's banner. */
@Composable
internal fun BindingButtonContent() {
    Text("Tillbaka till ärendet")
}
