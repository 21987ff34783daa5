/*
 * Extends ConversationViewModel with the voice profile page's actions. Most of them run in
 * viewModelScope and report failures in uiState.statusMessage. Room check, sample recording and
 * saving go through speakText with a CallPhase and a status text. Enrollment samples are held by
 * index in enrollmentSamples, beside their qualities in uiState. Deleting and refreshing reread
 * the local list through reloadVoiceProfiles. The TTS voice choice and the bridge profile choice
 * exclude each other in uiState: choosing one clears the other.
 */
package app.voice3

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.viewModelScope
import app.settings.flow.SettingsKeys
import app.support.ConsentType
import com.nortador.premium.data.local.toDomain
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// The voice profile page's actions (Profil → "Röst och samtal"), as MainScreen's callbacks reach
// them: consent, room check, the three enrollment samples, saving the profile, the voice lists
// and the default voice, and the cloud voice test.

/** One consent choice from the page (PermissionToggler grants or revokes both voice consents). */
fun ConversationViewModel.changeConsent(type: ConsentType, granted: Boolean) {
    // The request is launched and not awaited, and nothing here reports a failure to the page.
    viewModelScope.launch { userSettingsRepository.requestConsent(type, granted) }
}

/** "Kontrollera tyst rum": two seconds of the room through the microphone (RoomCheckLambda). */
fun ConversationViewModel.checkRoom() = speakText(CallPhase.CheckingRoom, "Lyssnar på rummet...") { checkAmbientNoise(this) }

/**
 * Records enrollment sample [index] (10 seconds). Its quality shows on the card; a sample that
 * fails the quality gate is refused: its audio is wiped and its issues are shown instead.
 */
fun ConversationViewModel.recordEnrollmentSample(index: Int) {
    // An out-of-range index does nothing, so no card is marked as active.
    if (index !in enrollmentSamples.indices) return
    uiState.update { it.copy(voiceEnrollment = it.voiceEnrollment.copy(activePhraseIndex = index)) }
    speakText(CallPhase.Recording, "Spelar in röstprov ${index + 1}...") {
        val captured = voiceSampleRecorder.captureVoiceSample(uiState.value.settings.profile.language, 10_000L)
        // A new recording replaces the old one, whose audio is not kept.
        enrollmentSamples[index]?.sample?.pcm16?.fill(0)
        // Only an acceptable capture is kept. A poor one leaves the slot null, so an earlier good
        // sample in this slot is also gone, since its audio was wiped just above.
        enrollmentSamples[index] = captured.takeIf { it.quality.isAcceptable }
        // The rejected audio is overwritten with zeros in the array the recorder returned.
        if (!captured.quality.isAcceptable) captured.sample.pcm16.fill(0)
        uiState.update {
            // The quality is recorded even for a refused sample, so the card can show why it was
            // refused. This needs sampleQualities to have a slot for every index of
            // enrollmentSamples, or the assignment throws.
            val qualities = it.voiceEnrollment.sampleQualities.toMutableList().also { list -> list[index] = captured.quality }
            // Clearing activePhraseIndex, operation and statusText ends the recording state that
            // the card showed.
            it.copy(
                voiceEnrollment = it.voiceEnrollment.copy(
                    sampleQualities = qualities,
                    activePhraseIndex = null,
                    operation = CallPhase.Idle,
                    statusText = null,
                ),
            )
        }
    }
}

/** "Spara röstprofil": the local encrypted profile, then its cloud enrollment (enrollCloudVoice). */
fun ConversationViewModel.saveVoiceProfile() = speakText(CallPhase.Saving, "Sparar röstprofil...") { enrollCloudVoice() }

/** The locally kept voice profiles (VoiceProfileRepository), newest first. */
suspend fun ConversationViewModel.localVoiceProfiles() =
    voiceProfileEngine.repository.dao.observeProfiles().first().map { it.toDomain() }

/** A profile's "Gör till standard" (null clears the standard). */
fun ConversationViewModel.selectStandardProfile(profileId: String?) {
    viewModelScope.launch {
        if (profileId != null) {
            userSettingsRepository.selectProfile(profileId)
        } else {
            // For null, the default-profile key is removed straight from the DataStore instead of
            // going through selectProfile.
            userSettingsRepository.dataStore.edit { it.remove(stringPreferencesKey(SettingsKeys.DEFAULT_VOICE_PROFILE_ID.name)) }
        }
    }
}

/** A profile's "Radera": the encrypted samples and the row go; the list is read again. */
fun ConversationViewModel.deleteVoiceProfile(profileId: String) {
    viewModelScope.launch {
        // A failed delete shows its error but does not stop the steps below, so the standard is
        // still checked and the list is still reread.
        runCatching { voiceProfileEngine.deleteProfile(profileId) }
            .onFailure { e -> uiState.update { it.copy(statusMessage = describeError(e)) } }
        // This compares against the settings as they are now, so deleting the standard profile
        // also clears the standard.
        if (uiState.value.settings.defaultVoiceProfileId == profileId) selectStandardProfile(null)
        reloadVoiceProfiles()
    }
}

/**
 * "Uppdatera" and the page's opening: the kept profiles, then the voice backend's voice profiles
 * and TTS voices (androidx.lifecycle.m0_2 kind 4).
 */
fun ConversationViewModel.refreshVoices() {
    viewModelScope.launch {
        // The kept profiles are the device's own; they show whatever the backend answers.
        runCatching { reloadVoiceProfiles() }
        androidx.lifecycle.m0_2(this@refreshVoices).invoke(null)
    }
}

/** A TTS voice row: the voice real calls speak with, kept as the default voice in the settings. */
fun ConversationViewModel.selectTtsVoice(voiceId: String) {
    // The bridge profile is cleared in the UI state at once, but only the TTS voice is written to
    // the user settings.
    uiState.update { it.copy(selectedTtsVoiceId = voiceId, selectedBridgeVoiceProfileId = null) }
    viewModelScope.launch { userSettingsRepository.selectTtsVoice(voiceId) }
}

/** A verified VOXA profile row: the bridge voice profile real calls use instead of a TTS voice. */
fun ConversationViewModel.selectBridgeVoiceProfile(voiceProfileId: String) {
    // Only the UI state changes; nothing in this function stores the choice in the settings.
    uiState.update { it.copy(selectedBridgeVoiceProfileId = voiceProfileId, selectedTtsVoiceId = null) }
}

/** A profile's "Testa": asks the voice backend which voice the profile would speak with. */
fun ConversationViewModel.testVoiceProfile(profileId: String) {
    viewModelScope.launch {
        // The current AI-processing consent goes with the test. A thrown error is kept in the
        // Result instead of escaping the coroutine.
        val result = runCatching { bridgeCallClient.testVoice(profileId, uiState.value.settings.consents.aiProcessing) }
        // On success the message is the backend's safe message, and the detail names either the
        // cloud provider or the fallback voice. On failure the detail becomes null.
        uiState.update {
            it.copy(
                statusMessage = result.fold({ test -> test.safeMessage }, { e -> "Rösttestet misslyckades: " + describeError(e) }),
                statusDetail = result.getOrNull()?.let { test -> if (test.cloudVoiceAvailable) "Molnröst: ${test.provider}" else "Reserv: ${test.usedVoice}" },
            )
        }
    }
}
