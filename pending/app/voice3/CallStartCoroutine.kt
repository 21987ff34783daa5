package app.voice3

import androidx.lifecycle.viewModelScope
import conference.ConferenceStatusCoroutine
import app.bridge.model.ConferenceCallRequest
import app.bridge.model.TelephonyOutboundCallRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.support.CaseFile
import app.support.VoiceProfileMetadata

/**
 * Variant 0 kontrollerar telefonibryggans beredskap; övriga varianter startar
 * ett konferenssamtal för ärendet.
 */
class CallStartCoroutine(
    val controller: ConversationViewModel,
    val uiState: CallAssistantUiState,
    val request: CaseFile,
    val callId: VoiceProfileMetadata?,
    val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any variant other than 0, including negative values, starts a conference call.
        when (variant) {
            0 -> checkBridgeReadiness()
            else -> startConferenceCall()
        }
    }

    private suspend fun checkBridgeReadiness() {
        runCatching {
            val settings = uiState.bridgeSettings
            val caller = uiState.callerDetails
            controller.telephonyClient.checkBridgeReadiness(
                TelephonyOutboundCallRequest(
                    uiState.accountId,
                    request.id,
                    controller.resolveCallerId(uiState),
                    uiState.callChannel.endpoint,
                    callId?.id,
                    uiState.callMode.name,
                    settings.enabled,
                    settings.mode.name,
                    settings.fallbackEnabled,
                    caller.name,
                    caller.phone,
                    caller.email,
                )
            )
        }.onSuccess { result ->
            controller.mutableState.update {
                // A successful check clears any earlier error.
                it.copy(
                    readinessText = "Redo (" + result.mode + "): " + result.detail,
                    readinessStatus = result.status,
                    statusMessage = result.message,
                    errorMessage = null,
                )
            }
            controller.analytics.track("telephony", "bridge_readiness", result.mode)
        }.onFailure { error ->
            controller.mutableState.update {
                // A failure sets only the text and the error. The previous readinessStatus and
                // statusMessage stay as they were.
                it.copy(
                    readinessText = "Kontroll misslyckades",
                    errorMessage = controller.describeError(error),
                )
            }
            // Anonymous error classes have no simple name, so they are logged as "failure".
            controller.analytics.track("telephony", "bridge_readiness", error::class.simpleName ?: "failure")
        }
    }

    private suspend fun startConferenceCall() {
        runCatching {
            val channel = uiState.callChannel
            val contact = request.contact
            val note = uiState.callerDetails.note.trim()
            controller.conferenceClient.startConference(
                ConferenceCallRequest(
                    uiState.accountId,
                    uiState.conversationId,
                    request.id,
                    controller.resolveCallerId(uiState),
                    channel.endpoint.address,
                    callId?.id,
                    channel.type.name.lowercase(),
                    contact.reference,
                    controller.resolveCallbackNumber(uiState),
                    // Tom anteckning skickas som null.
                    if (note.isBlank()) null else note,
                    // Ärendets visningsnamn, annars kontaktens.
                    if (request.displayName.isBlank()) contact.displayName else request.displayName,
                    callId != null,
                )
            )
        }.onSuccess { snapshot ->
            controller.conferenceErrorCount = 0
            // The case id is recorded only after a successful start, so a failed attempt never
            // changes it.
            controller.conferenceCaseId = request.id
            // Passes true here, while the join flow passes the panel's current expanded value.
            controller.applyConferenceSnapshot(snapshot, true)
            controller.mutableState.update {
                it.copy(statusMessage = snapshot.statusMessage, errorMessage = null)
            }
            controller.analytics.track("conference_call", "start", snapshot.phase)
            // Ersätt ett tidigare bevakningsjobb med ett nytt.
            controller.conferencePollJob?.cancel()
            // Cancelling the old job first leaves at most one poll job per view model. A failed
            // start leaves any earlier job running.
            controller.conferencePollJob = controller.viewModelScope.launch(block = ConferenceStatusCoroutine(controller))
        }.onFailure { error ->
            controller.mutableState.update {
                // A failed start changes only the conference panel. The top-level errorMessage and
                // statusMessage are left unchanged.
                it.copy(
                    conferencePanel = it.conferencePanel.copy(
                        status = "failed",
                        statusText = "Misslyckades (\u00e4rligt fel \u2014 inget simuleras)",
                        error = controller.describeError(error),
                    )
                )
            }
            // Same fallback as the readiness check: an error with no class name is tracked as
            // "failure".
            controller.analytics.track("conference_call", "start_failed", error::class.simpleName ?: "failure")
        }
    }
}
