package app.voice3

import androidx.lifecycle.viewModelScope
import conference.ConferenceStatusCoroutine
import app.bridge.model.ConferenceCallRequest
import app.bridge.model.TelephonyOutboundCallRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.support.CaseFile
import app.support.VoiceProfileMetadata
import app.voice4.code

/**
 * Variant 0 kontrollerar telefonibryggans beredskap med ett provsamtal; övriga varianter startar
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
            val voice = uiState.realCallVoice
            val situation = uiState.userSituationProfile
            // The request's dryRun stays at its default: the call only checks the route.
            controller.telephonyClient.startOutboundCall(
                TelephonyOutboundCallRequest(
                    uiState.pstnDestinationE164,
                    request.id,
                    controller.resolveCallGoal(uiState),
                    uiState.profile.language,
                    callId?.id,
                    uiState.autonomyMode.name,
                    voice.oneApprovalSessionGranted,
                    voice.safetyLevel.name,
                    voice.easyFlowMode,
                    situation.situation,
                    situation.rightsAndRules,
                    situation.desiredAiBehavior,
                )
            )
        }.onSuccess { result ->
            controller.uiState.update {
                // A successful check clears any earlier error; its message is the call panel's
                // (pstnCallState), not a page message that other pages show.
                it.copy(
                    pstnCallState = "Redo (" + result.provider + "): " + result.safeMessage,
                    pstnCallId = result.callId,
                    error = null,
                )
            }
            controller.eventLog.append("telephony", "bridge_readiness", result.provider)
        }.onFailure { error ->
            controller.uiState.update {
                // A failure sets only the text, with the backend's refusal, which the Goal page's
                // call panel shows. The previous call id and statusMessage stay as they were.
                it.copy(
                    pstnCallState = "Kontroll misslyckades: " + controller.describeError(error),
                )
            }
            // Anonymous error classes have no simple name, so they are logged as "failure".
            controller.eventLog.append("telephony", "bridge_readiness", error::class.simpleName ?: "failure")
        }
    }

    private suspend fun startConferenceCall() {
        runCatching {
            val note = uiState.userSituationProfile.personalNumber.trim()
            controller.bridgeCallClient.createConferenceCall(
                ConferenceCallRequest(
                    uiState.pstnDestinationE164,
                    uiState.userPhoneE164,
                    request.id,
                    controller.resolveCallGoal(uiState),
                    uiState.profile.language.code,
                    callId?.id,
                    callId != null,
                    uiState.profile.voiceStyle.name.lowercase(),
                    request.strategy.recommendedStrategy,
                    controller.resolveCallerName(uiState),
                    // Tom anteckning skickas som null.
                    if (note.isBlank()) null else note,
                    request.title,
                )
            )
        }.onSuccess { snapshot ->
            controller.conferenceErrorCount = 0
            // The case id is recorded only after a successful start, so a failed attempt never
            // changes it.
            controller.conferenceCaseId = request.id
            // Passes true here, while the join flow passes the panel's current expanded value.
            controller.applyConferenceSnapshot(snapshot)
            controller.uiState.update {
                it.copy(statusMessage = snapshot.safeMessage, error = null)
            }
            controller.eventLog.append("conference_call", "start", snapshot.status)
            // Ersätt ett tidigare bevakningsjobb med ett nytt.
            controller.conferencePollJob?.cancel()
            // Cancelling the old job first leaves at most one poll job per view model. A failed
            // start leaves any earlier job running.
            controller.conferencePollJob = controller.viewModelScope.launch(Dispatchers.IO, block = ConferenceStatusCoroutine(controller))
        }.onFailure { error ->
            controller.uiState.update {
                // A failed start changes only the conference panel. The top-level error and
                // statusMessage are left unchanged.
                it.copy(
                    conferenceCall = it.conferenceCall.copy(
                        status = "failed",
                        statusLabel = "Misslyckades (\u00e4rligt fel \u2014 inget simuleras)",
                        error = controller.describeError(error),
                    )
                )
            }
            // Same fallback as the readiness check: an error with no class name is tracked as
            // "failure".
            controller.eventLog.append("conference_call", "start_failed", error::class.simpleName ?: "failure")
        }
    }
}
