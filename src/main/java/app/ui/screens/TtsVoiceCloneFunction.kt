/*
 * Handles a request to enroll a recorded voice under a given name. The name is trimmed, and the
 * request must pass four checks: no speech job running, a name of allowed length, a configured
 * backend, and both consents granted. Only then is the audio handed to a VoiceUploadCoroutine
 * through speakText in the Saving phase. Every rejected path zeroes the audio bytes, and all
 * except the busy-job path write a status message into the UI state.
 */
package app.ui.screens

import app.support.ConsentState as SpeechConsentSettings
import app.voice3.CallPhase
import app.voice3.ConversationViewModel
import app.voice3.VoiceUploadCoroutine

class TtsVoiceCloneFunction(
    private val receiver: ConversationViewModel
) : Function4<String, String, String?, ByteArray, Unit> {
    override fun invoke(name: String, fileName: String, mimeType: String?, audioBytes: ByteArray) {
        val uiState = receiver.uiState
        val trimmed = name.trim()
        val speechJob = receiver.speechJob
        val active: Boolean
        if (speechJob != null && speechJob.isActive) {
            active = true
        } else {
            active = false
        }
        // A running speech job rejects the request without setting any status message.
        if (active) {
            // The recording is not used, so its audio is wiped.
            audioBytes.fill(0)
        } else if (trimmed.length in 2..80) {
            if (!receiver.voiceCloudEnrollmentClient.baseUrl.isBlank() && receiver.bridgeCallClient.isBackendConfigured()) {
                val speechConsent: SpeechConsentSettings = receiver.uiState.value.settings.consents
                if (speechConsent.voiceProfile && speechConsent.audioRecording) {
                    // Only on this path are the bytes left unzeroed, because the upload coroutine
                    // receives them.
                    receiver.speakText(
                        CallPhase.Saving,
                        null,
                        VoiceUploadCoroutine(receiver, trimmed, fileName, mimeType, audioBytes, null)
                    )
                } else {
                    audioBytes.fill(0)
                    // The state is reread and compareAndSet retried until no concurrent writer
                    // changed it in between, so only statusMessage is replaced and other updates
                    // are kept.
                    while (true) {
                        val value = uiState.value
                        if (uiState.compareAndSet(
                                expect = value,
                                update = value.copy(
                                    statusMessage = "Samtycke för röstprofil och ljudinspelning krävs först."
                                )
                            )
                        ) {
                            break
                        }
                    }
                }
            } else {
                audioBytes.fill(0)
                while (true) {
                    val value = uiState.value
                    if (uiState.compareAndSet(
                            expect = value,
                            update = value.copy(
                                statusMessage = "VOXA backend saknas. Sätt VOXA_CONVERSATION_API_URL och bygg om appen."
                            )
                        )
                    ) {
                        break
                    }
                }
            }
        } else {
            audioBytes.fill(0)
            while (true) {
                val value = uiState.value
                if (uiState.compareAndSet(
                        expect = value,
                        update = value.copy(
                            statusMessage = "Ge rösten ett namn på 2-80 tecken."
                        )
                    )
                ) {
                    break
                }
            }
        }
    }
}
