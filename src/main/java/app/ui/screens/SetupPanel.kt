package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.voice3.CallAssistantUiState

/**
 * The Goal destination's panel (ConnectedDeviceContent): what the call is about, typed or picked
 * from GoalInput's suggestions and handed to onStartPairing (the graph's onGoalChange). Only the
 * goal input is known of its body; the other callbacks are taken as the destination passes them.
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
    // r3-contacts: the call setup under the goal; its directory picker takes the page while open.
    val callSetup = remember { CallSetupState(uiState.pstnDestinationE164) }
    if (callSetup.pickerOpen.value) {
        ContactPicker(callSetup)
        return
    }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(20.dp)) {
        // GoalInput is decompiled: it takes its callback as a d7 function and the wrapped composer.
        val onGoalChange = remember(onStartPairing) { d7.c_2<Any?, Any?> { goal -> onStartPairing(goal as String) } }
        ComposeUiUtils.GoalInput(uiState.goal, visible, onGoalChange, i0.p_2(currentComposer), 0)
        CallSetup(uiState, callSetup)
    }
}

/** The label of the linked case's button in the Goal destination's banner. */
@Composable
internal fun BindingButtonContent() {
    Text("Tillbaka till ärendet")
}
