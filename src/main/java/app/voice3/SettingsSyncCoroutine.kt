/*
 * Runs one suspend body chosen by caseIndex against the owning ConversationViewModel. Cases 0 to 6
 * and 13 collect a flow into a ChatSessionCollector built with the same owner and a collector
 * index, so each emitted value reaches the view model through that collector. Cases 7 to 10 set
 * one boolean preference each to true, and the remaining cases stop, pause, resume or interrupt
 * voice and speech output.
 */
package app.voice3

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import app.settings.flow.SettingsKeys
import app.voice4.VoiceSession
import app.account.AuthManager
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update

// Coroutine bodies launched by ConversationViewModel; caseIndex picks which one runs.
class SettingsSyncCoroutine(private val caseIndex: Int, private val owner: ConversationViewModel) {
    suspend fun run() {
        when (caseIndex) {
            // collect suspends until the flow completes or the launching job is cancelled, so
            // these cases run as long-lived observers.
            0 -> owner.repository.casesFlow.collect(ChatSessionCollector(owner, 0))
            1 -> owner.repository.savedSearchesFlow.collect(ChatSessionCollector(owner, 1))
            2 -> owner.voiceProfileEngine.repository.dao.observeProfiles().collect(ChatSessionCollector(owner, 2))
            3 -> owner.conversationalVoiceEngine.state.collect(ChatSessionCollector(owner, 3))
            4 -> owner.conversationalVoiceEngine.events.collect(ChatSessionCollector(owner, 4))
            // The cast fails with a ClassCastException if the provider is not an AuthManager.
            5 -> (owner.firebaseAuthProvider as AuthManager).authState.collect(ChatSessionCollector(owner, 5))
            6 -> owner.controlPlaneSessionManager.sessionFlow.collect(ChatSessionCollector(owner, 6))
            // Cases 7 to 10 each mark one step done in the settings store (the merged edit lambda
            // SettingsResetCoroutine, modes 1, 3, 2 and 4).
            7 -> owner.userSettingsRepository.dataStore.edit { it[booleanPreferencesKey(SettingsKeys.GUIDE_COMPLETED.name)] = true }
            8 -> owner.userSettingsRepository.dataStore.edit { it[booleanPreferencesKey(SettingsKeys.ONBOARDING_COMPLETED.name)] = true }
            9 -> owner.userSettingsRepository.dataStore.edit { it[booleanPreferencesKey(SettingsKeys.HOME_GUIDE_PROMPT_DISABLED.name)] = true }
            10 -> owner.userSettingsRepository.dataStore.edit { it[booleanPreferencesKey(SettingsKeys.VOICE_GUIDE_PROMPT_DISABLED.name)] = true }
            11 -> (owner.conversationalVoiceEngine as VoiceSession).interrupt()
            12 -> (owner.conversationalVoiceEngine as VoiceSession).pause()
            13 -> try {
                // This case passes collector index 7, not 13, so the collector's numbering does
                // not follow caseIndex here.
                owner.userSettingsRepository.settings.collect(ChatSessionCollector(owner, 7))
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the job ends collection normally instead of being
                // shown as a settings read error.
                throw e
            } catch (e: Exception) {
                // Stored settings could not be read; show the error to the user
                owner.uiState.update {
                    it.copy(
                        settingsLoadError = "Dina inställningar kunde inte läsas. Försök igen.",
                        message = "Dina inställningar kunde inte läsas. Försök igen."
                    )
                }
            }
            14 -> (owner.conversationalVoiceEngine as VoiceSession).resume()
            15 -> owner.speechPlayer.stop()
            16 -> owner.userSettingsRepository.reset()
            // Unlike cases 15 and 18, this also clears isSpeaking and sets a status line in the UI
            // state.
            17 -> {
                owner.speechPlayer.stop()
                owner.uiState.update { it.copy(isSpeaking = false, voiceStatus = "VOXA-röst avbruten.") }
            }
            18 -> owner.speechPlayer.stop()
            else -> (owner.conversationalVoiceEngine as VoiceSession).stop()
        }
    }
}
