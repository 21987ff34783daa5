package app.voice3

import app.settings.flow.SettingsResetCoroutine
import app.voice4.VoiceSession
import app.account.AuthManager
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

// Coroutine bodies launched by ConversationViewModel; caseIndex picks which one runs.
class SettingsSyncCoroutine(private val caseIndex: Int, private val owner: ConversationViewModel) {
    /**
     * Each case index maps to one fixed body, so the caller and this table must agree; any index
     * above 18 falls through to stopping the voice session.
     */
    suspend fun run() {
        when (caseIndex) {
            // Cases 0 to 6 and 13 suspend for as long as their flow keeps emitting, each passing a
            // distinct collector index so one collector type can tell the sources apart.
            0 -> owner.repository.settingsFlow.collect(ChatSessionCollector(owner, 0))
            1 -> owner.repository.changesFlow.collect(ChatSessionCollector(owner, 1))
            2 -> owner.voiceProfileEngine.sessionManager.settingsFlow.collect(ChatSessionCollector(owner, 2))
            3 -> (owner.conversationalVoiceEngine as VoiceSession).readOnlyState.flow.collect(ChatSessionCollector(owner, 3))
            4 -> (owner.conversationalVoiceEngine as VoiceSession).eventBuffer.flow.collect(ChatSessionCollector(owner, 4))
            5 -> (owner.firebaseAuthProvider as AuthManager).authState.collect(ChatSessionCollector(owner, 5))
            6 -> owner.controlPlaneSessionManager.callStateFlow.flow.collect(ChatSessionCollector(owner, 6))
            // Cases 7 to 10 share the same dispatcher and reset coroutine, differing only in the
            // last argument, which is not in numeric order across the cases.
            7 -> withContext(owner.userSettingsRepository.dispatcher, SettingsResetCoroutine(2, null, 1))
            8 -> withContext(owner.userSettingsRepository.dispatcher, SettingsResetCoroutine(2, null, 3))
            9 -> withContext(owner.userSettingsRepository.dispatcher, SettingsResetCoroutine(2, null, 2))
            10 -> withContext(owner.userSettingsRepository.dispatcher, SettingsResetCoroutine(2, null, 4))
            11 -> (owner.conversationalVoiceEngine as VoiceSession).interrupt()
            12 -> (owner.conversationalVoiceEngine as VoiceSession).pause()
            13 -> try {
                owner.userSettingsRepository.settings.collect(ChatSessionCollector(owner, 7))
            } catch (e: CancellationException) {
                // Cancellation must be rethrown so the scope can stop this coroutine; the generic
                // catch below would otherwise swallow it and report a false settings error.
                throw e
            } catch (e: Exception) {
                // Stored settings could not be read; show the error to the user
                owner.uiState.update {
                    // The same message goes to both the persistent error field and the one-shot
                    // snackbar.
                    it.copy(
                        settingsError = "Dina inställningar kunde inte läsas. Försök igen.",
                        snackbarMessage = "Dina inställningar kunde inte läsas. Försök igen."
                    )
                }
            }
            14 -> (owner.conversationalVoiceEngine as VoiceSession).resume()
            15 -> owner.speechPlayer.stop()
            16 -> owner.userSettingsRepository.saveSettings(null)
            17 -> {
                owner.speechPlayer.stop()
                owner.uiState.update { it.copy(isSpeaking = false, voiceStatus = "VOXA-röst avbruten.") }
            }
            18 -> owner.speechPlayer.stop()
            else -> (owner.conversationalVoiceEngine as VoiceSession).stop()
        }
    }
}
