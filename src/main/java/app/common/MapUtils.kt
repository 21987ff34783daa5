/*
 * Draws the direct voice screen from CallAssistantUiState. showScreen places three composables in
 * a column and hands that body to runIn with the caller's composer: the microphone permission
 * gate, the status label and buttons, and the scrolling list of lines. Data flows only down from
 * the state, and the person's choices leave through the callbacks. The permission answer, the list
 * position and the follow flag are kept locally with remember.
 */
package app.common

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.bridge.model.ConversationalVoiceState
import app.compose.lambda.DirectVoiceLineItem
import app.ui.screens.AssistantScreens
import app.ui.screens.ToggleCheckCoroutine
import app.ui.screens.runIn
import app.voice3.CallAssistantUiState
import com.nortador.premium.MainActivity

/** Screen bodies that R8 gathered under this name; only the ones the graph's routes call are here. */
object MapUtils {
    /**
     * The DirectVoice route: the conversation with VOXA without a phone call. The microphone's
     * permission first (MicrophonePermissionGate), the conversation's state or its error, the
     * controls (start; pause or resume, interrupt and stop while it runs), then one item per line
     * (DirectVoiceLineItem), keyed by the line's id, with the newest line kept in view
     * (ToggleCheckCoroutine). The route's two-argument action (onInstruction) reaches no control
     * the code shows.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun showScreen(
        state: CallAssistantUiState,
        onStart: Function0<*>,
        onPauseResume: Function0<*>,
        onInstruction: Function2<*, *, *>,
        onInterrupt: Function0<*>,
        onStop: Function0<*>,
        composer: i0.p_2,
        changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                DirectVoiceMicrophone()
                // The route's actions are star-projected Function0 values, which don't fit a () ->
                // Unit parameter. Each is wrapped in a lambda that calls it and drops its result.
                DirectVoiceControls(state, { onStart() }, { onPauseResume() }, { onInterrupt() }, { onStop() })
                // weight(1f) gives the list whatever height the gate and controls leave, so a long
                // conversation scrolls inside it instead of pushing the buttons off screen.
                Box(Modifier.weight(1f)) { DirectVoiceConversation(state) }
            }
        }
        runIn(composer.composer, body)
    }

    /** The microphone's permission as the device answers it, asked for with the system's request. */
    @Composable
    private fun DirectVoiceMicrophone() {
        val context = LocalContext.current
        // Checked once, when first composed. After that it changes only through the launcher's
        // answer, not when the permission is changed elsewhere while this stays on screen.
        var granted by remember { mutableStateOf(context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) }
        // Registered during composition so the gate's click can launch it; the callback receives
        // true when the permission is granted.
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { answer ->
            granted = answer
            // The root screen records the answer too, as its own request does.
            (context as? MainActivity)?.onMicrophoneAnswered()
        }
        // A click launches the system request; the answer comes back through the callback above,
        // not from this call.
        AssistantScreens.MicrophonePermissionGate(granted) { launcher.launch(Manifest.permission.RECORD_AUDIO) }
    }

    /** What the conversation is doing (or why it stopped), and the controls that fit it. */
    @Composable
    private fun DirectVoiceControls(
        state: CallAssistantUiState,
        onStart: () -> Unit,
        onPauseResume: () -> Unit,
        onInterrupt: () -> Unit,
        onStop: () -> Unit,
    ) {
        // Idle and NotConfigured fall to the else label; every other state has its own.
        val voice = state.conversationalVoiceState
        Text(
            when (voice) {
                is ConversationalVoiceState.Error -> voice.message
                ConversationalVoiceState.Listening -> "VOXA lyssnar"
                ConversationalVoiceState.Thinking -> "VOXA tänker"
                ConversationalVoiceState.Speaking -> "VOXA svarar"
                ConversationalVoiceState.Interrupting -> "Svaret avbryts"
                ConversationalVoiceState.Standby -> "VOXA väntar"
                ConversationalVoiceState.Pausing -> "Pausar"
                ConversationalVoiceState.Paused -> "Pausad"
                ConversationalVoiceState.Resuming -> "Fortsätter"
                else -> "Inte startad"
            },
            style = MaterialTheme.typography.titleMedium,
        )
        // Example: Idle, NotConfigured and Error show only the start button. Standby, Listening
        // and the rest count as running and show at least the stop button.
        val running = voice != ConversationalVoiceState.Idle && voice != ConversationalVoiceState.NotConfigured &&
            voice !is ConversationalVoiceState.Error
        if (!running) {
            Button(onClick = onStart, modifier = Modifier.fillMaxWidth()) { Text("Starta röstkonversation") }
            return
        }
        // The pause needs the backend's pause protocol (PauseAvailable); a paused conversation can always resume.
        val resuming = voice == ConversationalVoiceState.Paused
        if (state.directVoicePauseAvailable || resuming) {
            OutlinedButton(onClick = onPauseResume, modifier = Modifier.fillMaxWidth()) {
                Text(if (resuming) "Fortsätt röstkonversation" else "Pausa röstkonversation")
            }
        }
        // Only Thinking and Speaking offer interrupt; Listening, Standby and the paused states
        // don't.
        if (voice == ConversationalVoiceState.Thinking || voice == ConversationalVoiceState.Speaking) {
            OutlinedButton(onClick = onInterrupt, modifier = Modifier.fillMaxWidth()) { Text("Avbryt") }
        }
        Button(onClick = onStop, modifier = Modifier.fillMaxWidth()) { Text("Avsluta röstkonversation") }
    }

    @Composable
    private fun DirectVoiceConversation(state: CallAssistantUiState) {
        val lines = state.directVoiceLines
        val listState = rememberLazyListState()
        // Keyed on listState, so the controller is built once per list state and kept across
        // recompositions.
        val controller = remember(listState) { s.t_2(listState) }
        // Remembered without a key, so every run of the effect below gets the same box.
        val following = remember { i0.StateBox(mutableStateOf(false)) }
        // Keyed by the newest line, as the view model keeps only the latest lines once there are many.
        LaunchedEffect(lines.lastOrNull()?.id) {
            // The first lines are jumped to once (kind 1, which takes a line to exist); after that
            // each new line is followed unless the person is scrolling (kind 0).
            val kind = if (following.value || lines.isEmpty()) 0 else 1
            // This run is cancelled and a new one started whenever the newest id changes,
            // including to null when the list empties, so an unfinished run gives way to the
            // latest line.
            ToggleCheckCoroutine(controller, state, following, kind).invoke(this)
        }
        LazyColumn(
            Modifier.fillMaxSize(),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Each id must be unique in the list, because the lazy list throws on a repeated key.
            // The key lets an item keep its state when lines before it are removed.
            items(lines.size, key = { lines[it].id }) { index ->
                DirectVoiceLineItem(lines).invoke(s.c_2(this), index, i0.p_2(currentComposer), 0)
            }
        }
    }
}
