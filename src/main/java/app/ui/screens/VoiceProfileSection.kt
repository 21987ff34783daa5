/*
 * Adds the voice profile section to a lazy list and renders it. The composable derives one status
 * from the enrollment state and three gating flags, and colours a status card from that status. It
 * then reveals controls step by step: consent toggle, permission row, quiet-room check, sample
 * recording and saving. After those come one row of actions for each saved profile. All actions
 * are callbacks from the caller, and most buttons are disabled while busy is true.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.support.VoiceProfileMetadata
import app.voice3.CallAssistantUiState as AppUiState
import app.voice3.CallPhase
import app.voice3.VoiceEnrollmentUiState
import app.voice3.VoiceProfileStatus

/**
 * Puts the whole section in a single lazy list item titled by SectionSurface and forwards every
 * argument unchanged.
 */
internal fun LazyListScope.voiceProfileItem(
    state: VoiceEnrollmentUiState,
    featureEnabled: Boolean,
    profileAvailable: Boolean,
    hasSelection: Boolean,
    consentEnabled: Boolean,
    onConsentChanged: (Boolean, Boolean) -> Unit,
    onDismiss: () -> Unit,
    busy: Boolean,
    onTestRecording: () -> Unit,
    onRecordSample: (Int) -> Unit,
    onDeleteSample: (String) -> Unit,
    onSaveProfile: () -> Unit,
    appState: AppUiState,
    onTestAudition: (String) -> Unit,
    onSelectStandard: (String?) -> Unit,
    onDeleteProfile: (VoiceProfileMetadata) -> Unit,
) {
    item {
        SectionSurface("Skapa egen röst", "Samtycke, kvalitet och missbruksskydd") {
            VoiceProfileSection(state, featureEnabled, profileAvailable, hasSelection, consentEnabled, onConsentChanged, onDismiss, busy, onTestRecording, onRecordSample, onDeleteSample, onSaveProfile, appState, onTestAudition, onSelectStandard, onDeleteProfile)
        }
    }
}

@Composable
private fun VoiceProfileSection(
    state: VoiceEnrollmentUiState,
    featureEnabled: Boolean,
    profileAvailable: Boolean,
    hasSelection: Boolean,
    consentEnabled: Boolean,
    onConsentChanged: (Boolean, Boolean) -> Unit,
    onDismiss: () -> Unit,
    busy: Boolean,
    onTestRecording: () -> Unit,
    onRecordSample: (Int) -> Unit,
    onDeleteSample: (String) -> Unit,
    onSaveProfile: () -> Unit,
    appState: AppUiState,
    onTestAudition: (String) -> Unit,
    onSelectStandard: (String?) -> Unit,
    onDeleteProfile: (VoiceProfileMetadata) -> Unit,
) {
    // Enrollment counts only when the feature is on, a profile is available and something is
    // selected. Otherwise the status is NotStarted whatever the samples say.
    val profiles = state.profiles; val noiseReady = state.ambientPassed; val readyToEnroll = featureEnabled && profileAvailable && hasSelection
    // Branches are checked in order, so recording wins over existing profiles. Any saved profile
    // gives Ready, whether or not it is provider-enrolled. A failed sample quality shows only when
    // there is no profile and enrollment is not ready. Null quality entries are skipped.
    val profileState = when {
        !readyToEnroll -> VoiceProfileStatus.NotStarted
        state.operation == CallPhase.Recording -> VoiceProfileStatus.Recording
        profiles.isNotEmpty() && profiles.any { it.isProviderEnrolled } -> VoiceProfileStatus.Ready
        profiles.isNotEmpty() -> VoiceProfileStatus.Ready
        state.isEnrollmentReady -> VoiceProfileStatus.Ready
        state.sampleQualities.any { it != null && !it.isAcceptable() } -> VoiceProfileStatus.InsufficientQuality
        else -> VoiceProfileStatus.NotStarted
    }
    // The else branch covers any status beyond the four named ones and uses the error colour.
    val stateColor = when (profileState) {
        VoiceProfileStatus.NotStarted -> MaterialTheme.colorScheme.outline
        VoiceProfileStatus.Recording -> MaterialTheme.colorScheme.tertiary
        VoiceProfileStatus.InsufficientQuality -> MaterialTheme.colorScheme.error
        VoiceProfileStatus.Ready -> MaterialTheme.colorScheme.primary
        else -> MaterialTheme.colorScheme.error
    }
    val stateText = when (profileState) {
        VoiceProfileStatus.NotStarted -> "Inte startad: godkänn samtycke och mikrofonbehörighet"
        VoiceProfileStatus.Recording -> "Spelar in röstprov..."
        VoiceProfileStatus.InsufficientQuality -> "För låg kvalitet: spela in proven igen i tystare miljö"
        VoiceProfileStatus.Ready -> "Klar: lokal krypterad röstprofil finns"
        else -> "Profilen har gått ut: skapa en ny"
    }
    SettingsRow("Samtycke", if (consentEnabled) "Röstprofil och inspelning är aktiverade" else "Inte aktiverat")
    // The card background is the status colour at 12% alpha, with the text drawn in the full
    // colour.
    Card(modifier = Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = stateColor.copy(alpha = 0.12f))) {
        Text(text = stateText, color = stateColor)
    }
    // Granting consent passes true for both flags, and revoking passes false for both.
    if (!consentEnabled) {
        Button(onClick = { onConsentChanged(true, true) }, modifier = Modifier.fillMaxWidth()) { Text("Jag samtycker till lokal röstprofil eller lokal uppläsning med annan tillgänglig röst.") }
    } else {
        OutlinedButton(onClick = { onConsentChanged(false, false) }, modifier = Modifier.fillMaxWidth()) { Text("Återkalla samtycke") }
    }
    // Without a selection the permission row is shown, and the quiet-room and recording steps stay
    // hidden.
    if (!hasSelection) PermissionRow(false, onDismiss)
    if (consentEnabled && hasSelection) {
        val value = state.ambientNoiseDb
        // A null reading shows as not checked. Otherwise the value is formatted to one decimal, so
        // -42.37 appears as -42.4 dBFS.
        SettingsRow("Tyst rum", when { value == null -> "Inte kontrollerat"; noiseReady -> "Godkänt (${"%.1f".format(value)} dBFS)"; else -> "För högt bakgrundsljud (${"%.1f".format(value)} dBFS)" })
        Button(onClick = onTestRecording, modifier = Modifier.fillMaxWidth(), enabled = !busy) { Text("Kontrollera tyst rum") }
        // Recording and saving appear only after the quiet-room check passes, and saving also
        // needs isEnrollmentReady.
        if (noiseReady) {
            RecordingSamples(state, busy, onRecordSample, onDeleteSample)
            Button(onClick = onSaveProfile, modifier = Modifier.fillMaxWidth(), enabled = state.isEnrollmentReady && !busy) { Text("Spara röstprofil") }
        }
    }
    if (busy) LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
    // A profile is the standard when its id equals settings.standardId. Duration uses integer
    // division, so 12,900 ms shows as 12s.
    profiles.forEach { profile ->
        val isStandard = appState.settings.standardId == profile.id
        SettingsRow("${profile.displayName}${if (isStandard) " • standard" else ""}", "${profile.sampleCount} röstprov • ${profile.totalDurationMillis / 1_000}s • kvalitet ${profile.localQualityScore}/100")
        SettingsRow("Molnröst", if (profile.isProviderEnrolled) "Registrerad hos ${profile.providerName}; VOXA skickar endast local voiceProfileId till backend" else "Inte providerregistrerad; molnröst är inte aktiv och Android TTS visas endast som fallback")
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton(onClick = { onTestAudition(profile.id) }, modifier = Modifier.weight(1f), enabled = !busy) { Text("Testa") }
            // Pressing this on the current standard passes null, which clears the standard.
            // Otherwise the profile id is passed.
            OutlinedButton(onClick = { onSelectStandard(if (isStandard) null else profile.id) }, modifier = Modifier.weight(1f), enabled = !busy) { Text(if (isStandard) "Standard" else "Gör till standard") }
            OutlinedButton(onClick = { onDeleteProfile(profile) }, modifier = Modifier.weight(1f), enabled = !busy) { Text("Radera") }
        }
    }
    // These two rows are fixed text, shown in every state.
    SettingsRow("Kvalitetsgrind", "Tre riktiga 10-sekundersprov måste klara nivå, clipping, tystnadsandel och poäng >= 80 innan lokal lagring.")
    SettingsRow("Skydd", "Röstkloning av annan person tillåts inte. Funktionen ska förbli låst utan explicit opt-in.")
}
