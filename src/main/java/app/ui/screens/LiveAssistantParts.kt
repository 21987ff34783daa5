package app.ui.screens

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import app.voice3.CallAssistantUiState
import com.nortador.premium.MainActivity

/**
 * The Live Assistant page: the live transcript (the active case's stored lines, and the turns of
 * a call VOXA is in), the microphone's gate while it is not [enabled] (allowed), the transcript
 * line being typed (each change goes on, as the state keeps it in transcriptInput) and the button
 * that adds it, then the insights drawn from the transcript, then the row to the voice settings.
 */
internal fun liveAssistantScreen(
    state: CallAssistantUiState,
    enabled: Boolean,
    onInputChange: (String) -> Unit,
    onAdd: (String) -> Unit,
    insights: @Composable ColumnScope.() -> Unit,
    onOpenVoice: () -> Unit,
): @Composable ColumnScope.() -> Unit = {
    Text("Live Assistant", Modifier.semantics { heading() }, style = MaterialTheme.typography.titleLarge)
    // The live transcript, oldest first.
    state.activeCase?.transcript.orEmpty().sortedBy { it.createdAtMillis }.forEach { line ->
        Text("${line.speaker.label}: ${line.text}", style = MaterialTheme.typography.bodyMedium)
    }
    state.bridgeRealCall.liveTurns.forEach { turn ->
        Text("${if (turn.assistant) "VOXA" else "Mottagaren"}: ${turn.text}", style = MaterialTheme.typography.bodyMedium)
    }
    // The microphone is asked for here, as the gate says why; the manual transcript works without it.
    val context = LocalContext.current
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
        (context as? MainActivity)?.onMicrophoneAnswered()
    }
    AssistantScreens.MicrophonePermissionGate(enabled) { launcher.launch(Manifest.permission.RECORD_AUDIO) }
    OutlinedTextField(
        state.transcriptInput, onInputChange, Modifier.fillMaxWidth(),
        label = { Text("Transkript") }, minLines = 3,
    )
    Button({ onAdd(state.transcriptInput) }, enabled = state.transcriptInput.isNotBlank()) {
        Text("Lägg till")
    }
    insights()
    TextButton(onOpenVoice) { Text("Röst och samtal") }
}
