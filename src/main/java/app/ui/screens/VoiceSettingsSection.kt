/*
 * Adds the voice settings card to a lazy list. The card shows the current voice label with a
 * refresh button, the selectable text-to-speech voices, any verified bridge voice profiles, and
 * voice-cloning controls. The caller owns all state: selection ids come from CallAssistantUiState,
 * cloneName and cloneError are caller-held MutableStates, and each choice goes back through a
 * callback. The busy flag disables the refresh buttons, the profile rows and cloning while a
 * request runs. Cloning starts by launching the RECORD_AUDIO permission request, and what follows
 * is left to that launcher's result handling.
 */
package app.ui.screens

import android.Manifest
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.voice3.CallAssistantUiState

/**
 * As a LazyListScope extension this must be called inside a lazy list builder, and it contributes
 * exactly one item.
 */
internal fun LazyListScope.voiceSettingsSection(
    state: CallAssistantUiState,
    currentVoiceLabel: String,
    cloneName: MutableState<String>,
    cloneError: MutableState<String?>,
    cloningNoticeAccepted: Boolean,
    busy: Boolean,
    onRefreshVoices: () -> Unit,
    onSelectTtsVoice: (String) -> Unit,
    onSelectBridgeVoiceProfile: (String) -> Unit,
    recordAudioPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
) {
    item {
        SectionSurface(
            "Min samtalsröst",
            "Rösten som skickas till riktiga samtal",
        ) {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the label the width left over by the button, and the label is
                // cut to one ellipsized line, so a long voice name cannot push the refresh button
                // off the row.
                Text(
                    currentVoiceLabel,
                    modifier = Modifier.weight(1f),
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.titleSmall,
                )
                OutlinedButton(onClick = onRefreshVoices, enabled = !busy) {
                    Text("Uppdatera")
                }
            }
            Spacer(Modifier.height(10.dp))
            val profiles = state.bridgeVoiceProfiles
            // An empty voice list shows a notice instead of rows, and the profile list below is
            // still drawn on its own condition.
            if (state.ttsVoices.isEmpty()) {
                Text(
                    "Inga ElevenLabs-röster kunde hämtas ännu.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
            } else {
                // A voice row is marked selected when its voiceId equals selectedTtsVoiceId, and
                // clicking it passes that voiceId to onSelectTtsVoice.
                state.ttsVoices.forEach { voice ->
                    VoiceRow(
                        voice,
                        state.selectedTtsVoiceId == voice.voiceId,
                        !busy,
                        { onSelectTtsVoice(voice.voiceId) },
                    )
                }
            }
            // The heading and the profile rows appear only when the state holds at least one
            // bridge voice profile.
            if (profiles.isNotEmpty()) {
                Text(
                    "Verifierade VOXA-profiler",
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.labelLarge,
                )
                profiles.forEach { profile ->
                    val selected = state.selectedBridgeVoiceProfileId == profile.voiceProfileId
                    Surface(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(8.dp),
                        color =
                            if (selected) {
                                // A selected profile row is tinted with the primary colour at 10%
                                // alpha, and other rows use the plain surface colour.
                                MaterialTheme.colorScheme.primary.copy(alpha = 0.1f)
                            } else {
                                MaterialTheme.colorScheme.surface
                            },
                        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline.copy(alpha = 0.18f)),
                    ) {
                        // The whole row handles the click. The RadioButton gets a null onClick, so
                        // it only displays the selection and does not take taps of its own.
                        Row(
                            Modifier
                                .clickable(enabled = !busy) { onSelectBridgeVoiceProfile(profile.voiceProfileId) }
                                .padding(12.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            RadioButton(selected = selected, onClick = null, enabled = !busy)
                            Text(profile.assistantName)
                        }
                    }
                }
            }
            // Each edit is written straight into the caller's cloneName, which also drives the
            // canClone check below.
            OutlinedTextField(
                value = cloneName.value,
                onValueChange = { cloneName.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Namn på klonad röst") },
                singleLine = true,
            )
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Cloning needs consent, no running request and a name of at least two characters
                val canClone = cloningNoticeAccepted && !busy && cloneName.value.trim().length >= 2
                // For example, a name of " A " trims to length 1 and keeps the button disabled,
                // while "Ab" enables it once consent is given and nothing is busy. A click asks
                // for the microphone permission rather than cloning directly.
                Button(
                    onClick = { recordAudioPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO) },
                    modifier = Modifier.weight(1f),
                    enabled = canClone,
                ) {
                    Text("Klona röst")
                }
                // Calls the same onRefreshVoices as the refresh button at the top of the card.
                OutlinedButton(
                    onClick = onRefreshVoices,
                    modifier = Modifier.weight(1f),
                    enabled = !busy,
                ) {
                    Text("Uppdatera röster")
                }
            }
            // The hint stays visible until consent is accepted, which explains why the clone
            // button stays disabled.
            if (!cloningNoticeAccepted) {
                Text(
                    "Godkänn röstprofil och ljudinspelning nedan innan kloning aktiveras.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // Shows the caller's clone error in the error colour whenever it is non-null. This
            // code only reads it and never clears it.
            cloneError.value?.let { error ->
                Text(
                    error,
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}
