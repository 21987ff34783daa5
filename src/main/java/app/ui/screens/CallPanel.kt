/*
 * Connects the Goal page's call controls to the view model and draws the panel for a running or
 * finished call. CallActions gathers the callbacks, either passed directly or, through its
 * secondary constructor, taken as references to view model functions. provideCallActions puts one
 * CallActions into LocalCallActions around its content, and CallPanel reads it back. Outside that
 * provider the local is null and the panel draws nothing. The panel only forwards input to these
 * callbacks; the typed instruction is the only state it keeps.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.voice3.CallAssistantUiState
import app.voice3.ConversationViewModel
import app.voice3.changeCallRecipient
import app.voice3.startOutboundCall
import app.voice3.toggleCallPause

// The calls on the Goal page: what the call setup starts and the live call's panel
// (CallScreenContent's labels: "Tysta VOXA", "Skicka instruktion", "Välj mottagare"; the hang-up
// is the page's "Avsluta samtal").

/**
 * The call actions the Goal page takes besides its route's callbacks: the conference's
 * (ConferenceCallActions, which the root screen builds as HomeScreen's conversationActions), the
 * recipient, the outbound call, the bridge call's start (the route's onSettings) and its mute.
 */
internal class CallActions(
    val conference: ConversationActions,
    val onRecipientChange: (String) -> Unit,
    val onOutboundCall: () -> Unit,
    val onBridgeCall: () -> Unit,
    val onMute: () -> Unit,
) {
    /**
     * Binds the recipient, outbound-call and mute actions to the given view model; the caller
     * supplies the conference group and the bridge-call start.
     */
    constructor(viewModel: ConversationViewModel, conference: ConversationActions, onBridgeCall: () -> Unit) :
        this(conference, viewModel::changeCallRecipient, viewModel::startOutboundCall, onBridgeCall, viewModel::toggleCallPause)
}

/** The outbound call's state before any check of the route. */
private val noRouteCheck = CallAssistantUiState().pstnCallState

/**
 * Defaults to null, so any composable that reads it outside provideCallActions gets no actions and
 * must handle that case.
 */
internal val LocalCallActions = compositionLocalOf<CallActions?> { null }

/** Runs the root screen's home (its lowered call) with the call actions provided. */
internal fun provideCallActions(actions: CallActions, composer: i0.p_2, content: (i0.p_2) -> Unit) =
    runIn(composer.composer) {
        // The content gets a new i0.p_2 built from the composer current inside the provider, so
        // whatever it composes sees the provided actions.
        CompositionLocalProvider(LocalCallActions provides actions) { content(i0.p_2(currentComposer)) }
    }

/**
 * The running or last call: its status as polled, what was said, and while it runs, "Tysta VOXA"
 * and an instruction for VOXA. Before a conference, the user's own number, which the conference
 * rings too.
 */
@Composable
internal fun CallPanel(uiState: CallAssistantUiState) {
    // Returns before drawing anything when no CallActions is provided.
    val actions = LocalCallActions.current ?: return
    val bridge = uiState.bridgeRealCall
    val conference = uiState.conferenceCall
    Column(Modifier.fillMaxWidth().padding(top = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The own-number field is offered only while the conference is not active, and its edits
        // go to the conference group's onSelectApp callback.
        if (!conference.active) {
            OutlinedTextField(
                value = uiState.userPhoneE164,
                onValueChange = { actions.conference.onSelectApp(it) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Ditt eget nummer") },
                supportingText = { Text("Konferenssamtalet ringer också dig, om du anger ditt nummer.") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                singleLine = true,
            )
        }
        // The outbound call's check of the route, once one has run (its result or refusal).
        if (uiState.pstnCallState != noRouteCheck) Text("Utgående samtal: " + uiState.pstnCallState, style = MaterialTheme.typography.titleSmall)
        // An empty bridge state means no AI call has run, so the whole bridge block is skipped,
        // including its error and turns.
        if (bridge.state.isNotEmpty()) {
            Text("AI-samtal: " + bridge.statusLabel, style = MaterialTheme.typography.titleSmall)
            bridge.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            bridge.liveTurns.forEach { Text(it.text, style = MaterialTheme.typography.bodySmall) }
        }
        // The same rule holds for the conference: an empty status hides its label, error and
        // turns.
        if (conference.status.isNotEmpty()) {
            Text("Konferenssamtal: " + conference.statusLabel, style = MaterialTheme.typography.titleSmall)
            conference.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            conference.liveTurns.forEach { Text(it.displayText(), style = MaterialTheme.typography.bodySmall) }
        }
        // The pause button and the instruction field appear only while either call is active. When
        // both are active, the conference's paused flag decides the button's label and action.
        if (bridge.active || conference.active) {
            val paused = if (conference.active) conference.paused else bridge.paused
            OutlinedButton(
                onClick = {
                    // The conference's pause and resume are its own actions; the bridge call's mute toggles.
                    when {
                        !conference.active -> actions.onMute()
                        paused -> actions.conference.onRetryDeliveryBridgeMessage()
                        else -> actions.conference.onSaveStagedDraft()
                    }
                },
                modifier = Modifier.heightIn(min = 56.dp),
            ) { Text(if (paused) "Låt VOXA tala igen" else "Tysta VOXA") }
            // The typed instruction is kept across recompositions with plain remember, so it is
            // lost once this part leaves the composition.
            val instruction = remember { mutableStateOf("") }
            OutlinedTextField(
                value = instruction.value,
                onValueChange = { instruction.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Instruktion till VOXA") },
            )
            // Sending hands the text to onSaveComposerDraft and then clears the field. The button
            // stays disabled while the text is blank, so input made only of whitespace is never
            // sent.
            Button(
                onClick = {
                    actions.conference.onSaveComposerDraft(instruction.value)
                    instruction.value = ""
                },
                modifier = Modifier.heightIn(min = 56.dp),
                enabled = instruction.value.isNotBlank(),
            ) { Text("Skicka instruktion") }
        }
    }
}
