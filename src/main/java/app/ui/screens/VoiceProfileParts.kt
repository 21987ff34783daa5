/*
 * Small composables for the voice settings screens, plus two property aliases the sections read.
 * None of them hold state: each draws only from its parameters. RecordingSamples builds every
 * label from VoiceEnrollmentUiState, matching operation and activePhraseIndex to mark the sample
 * being recorded.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.bridge.model.BridgeVoiceProfile
import app.bridge.model.TtsVoice
import app.support.UserSettings
import app.voice3.CallPhase
import app.voice3.VoiceEnrollmentUiState

// The rows VoiceProfileSection and VoiceSettingsSection draw with, whose bodies were lost.

/** One label with its value, as the settings sections list them. */
@Composable
internal fun SettingsRow(label: String, value: String) = InfoRow(label, value)

/** The microphone row shown while recording is not allowed; its button asks for the permission. */
@Composable
internal fun PermissionRow(granted: Boolean, onRequest: () -> Unit) {
    // The row always shows, with one text or the other; only the button below depends on the
    // permission being missing.
    SettingsRow("Mikrofon", if (granted) "Behörighet given" else "Behörighet saknas: röstprov kräver mikrofonen")
    if (!granted) {
        OutlinedButton(onClick = onRequest, modifier = Modifier.fillMaxWidth()) { Text("Tillåt mikrofon") }
    }
}

/**
 * The three 10-second samples: each one's quality once recorded, or why it was refused, and its
 * record button (RecordButtonLabel's texts).
 */
@Composable
internal fun RecordingSamples(
    state: VoiceEnrollmentUiState,
    busy: Boolean,
    onRecordSample: (Int) -> Unit,
    @Suppress("UNUSED_PARAMETER") onDeleteSample: (String) -> Unit,
) {
    // There is one block per entry of sampleQualities, so the list's length decides how many
    // samples appear. A null entry is an unrecorded sample, numbered by its zero-based index plus
    // one.
    state.sampleQualities.forEachIndexed { index, quality ->
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // Uses one decimal, e.g. 10240 ms gives 10.2. String.format uses the default locale,
            // so a Swedish locale writes 10,2.
            val seconds = quality?.let { "%.1f".format(it.durationMillis / 1_000.0) }
            SettingsRow(
                "Röstprov ${index + 1}",
                when {
                    // Null is tested first so the later branches can read quality's fields.
                    quality == null -> "Inte inspelat"
                    quality.isAcceptable -> "Godkänt • kvalitet ${quality.score}/100 • $seconds s"
                    else -> "Underkänt • kvalitet ${quality.score}/100: " + quality.issues.joinToString(" ")
                },
            )
            // True only for the row whose index is activePhraseIndex while the operation is
            // Recording.
            val recording = state.operation == CallPhase.Recording && state.activePhraseIndex == index
            // Every button, the recording one included, is disabled while busy.
            Button(onClick = { onRecordSample(index) }, modifier = Modifier.fillMaxWidth(), enabled = !busy) {
                Text(
                    when {
                        recording -> "Spelar in..."
                        quality == null -> "Spela in 10s"
                        else -> "Spela in igen"
                    },
                )
            }
        }
    }
}

/** One TTS voice the voice backend offers; choosing it makes it the voice real calls speak with. */
@Composable
internal fun VoiceRow(voice: TtsVoice, selected: Boolean, enabled: Boolean, onClick: () -> Unit) {
    // The whole row takes the click and is announced as a radio button.
    Row(
        Modifier.fillMaxWidth().selectable(selected, enabled, Role.RadioButton, onClick).padding(vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // onClick is null so that only the row's selectable handles taps.
        RadioButton(selected = selected, onClick = null, enabled = enabled)
        Column(Modifier.weight(1f)) {
            Text(voice.name)
            // Tags come in fixed order; e.g. no category and an owned, selected voice give "egen •
            // standard".
            val tags = listOfNotNull(voice.category, if (voice.isOwner) "egen" else null, if (selected) "standard" else null)
            if (tags.isNotEmpty()) {
                Text(tags.joinToString(" • "), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

/** The standard voice profile is the settings' default profile. */
internal val UserSettings.standardId: String? get() = defaultVoiceProfileId

/** A bridge profile is listed under its display name. */
internal val BridgeVoiceProfile.assistantName: String get() = displayName
