/*
 * Extension functions that drive the view model's calls. Each reads a uiState snapshot, writes
 * changes through uiState.update with copies, and runs network work in viewModelScope against
 * bridgeCallClient. A bridge call turns preparing in startBridgeCall and is followed by
 * startCallPolling, which keeps one job in callStatusJob; applyCallState and syncTurns feed its
 * state. syncTurns also fills bridgeTurns, which finalizeBridgeCall writes to the case and then
 * empties, so turns must be synced before finalizing. Pausing and instructions prefer an active
 * conference, while endActiveCall prefers a live bridge call.
 */
package app.voice3

import androidx.lifecycle.viewModelScope
import app.bridge.model.BridgeCallSnapshot
import app.bridge.model.BridgeTurn
import app.bridge.model.ConferenceCallSnapshot
import app.bridge.model.SignedIn
import app.support.Speaker
import app.support.TranscriptLine
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.UUID

// The calls: the view model's members the merged call bodies (BridgeCallStarter,
// CallStatusPoller, CallStartCoroutine, ConferenceJoinCoroutine, ConferenceStatusCoroutine) call,
// and the actions the Goal page and MainScreen's callbacks start them with.

/** The view model under the name the bridge call's bodies use. */
typealias BridgeCallViewModel = ConversationViewModel

/** The bridge call's end states; a call in one of them is no longer polled. */
private val endStates = setOf("completed", "failed", "busy", "no_answer", "canceled")

/**
 * The call's recipient as typed on the Goal page or picked from the directory, kept in E.164 (a
 * Swedish number typed with 0 is written as +46); a number that does not normalize stays as typed.
 */
fun ConversationViewModel.changeCallRecipient(number: String) =
    uiState.update { it.copy(pstnDestinationE164 = app.voice.PhoneNumbers.normalizeNumber(number) ?: number) }

/** The user's own phone, which a conference call rings too (ConferenceCallActions.onUserPhoneChange). */
fun ConversationViewModel.changeUserPhone(number: String) = uiState.update { it.copy(userPhoneE164 = number) }

/**
 * The AI bridge call for the errand on the Goal page ("Ring och lös detta"): VOXA calls the
 * recipient for the signed-in user (BridgeCallStarter); a call already being prepared or running
 * is not started twice.
 */
fun ConversationViewModel.startBridgeCall() {
    val state = uiState.value
    // Without a signed-in user nothing happens, not even an error; the uid goes to
    // BridgeCallStarter.
    val uid = (firebaseAuthProvider.authState.value as? SignedIn)?.uid ?: return
    if (state.bridgeRealCall.active || state.bridgeRealCall.state == "preparing") return
    // Marks the call preparing before launching, so a second tap in between already meets the
    // check above. It also clears both errors and the previous call's live turns.
    uiState.update {
        it.copy(bridgeRealCall = it.bridgeRealCall.copy(state = "preparing", statusLabel = callStatusLabel("preparing", false), error = null, liveTurns = emptyList()), error = null)
    }
    viewModelScope.launch {
        // Read again inside the coroutine, after the update above. A blank personal number, spaces
        // only included, is passed as null.
        val current = uiState.value
        BridgeCallStarter(current, this@startBridgeCall, current.goal, uid, current.supportCaseBinding, current.userSituationProfile.personalNumber.trim().ifBlank { null }).run()
    }
}

/** The conference call for the prepared case (CallStartCoroutine 1): VOXA, the recipient and, if given, the user's phone. */
fun ConversationViewModel.startConferenceCall() {
    val state = uiState.value
    // Without an active case, nothing is cleared and nothing is started.
    val case = state.activeCase ?: return
    uiState.update { it.copy(statusMessage = null, error = null) }
    // Kind 1 is the conference start; the coroutine gets the state and case read before the
    // clearing update.
    viewModelScope.launch { CallStartCoroutine(this@startConferenceCall, state, case, null, 1)(this) }
}

/** The outbound call through the calls backend (CallStartCoroutine 0), a dry run that checks the route to the recipient. */
fun ConversationViewModel.startOutboundCall() {
    val state = uiState.value
    val case = state.activeCase ?: return
    viewModelScope.launch { CallStartCoroutine(this@startOutboundCall, state, case, null, 0)(this) }
}

/** What the call is about, as the recipient is told it: the errand as typed, else the plan's goal. */
fun ConversationViewModel.resolveCallGoal(state: CallAssistantUiState): String =
    state.goal.trim().ifBlank { state.activeCase?.strategy?.mainGoal.orEmpty() }

/** Whom VOXA calls on behalf of: the presentation name, else the account's name. */
fun ConversationViewModel.resolveCallerName(state: CallAssistantUiState): String =
    state.customerPresentationProfile.presentationName.trim().ifBlank { null }
        ?: (state.firebaseAuthState as? SignedIn)?.displayName?.trim().orEmpty()

/** The state's label for a bridge call's state. */
fun ConversationViewModel.callStatusLabel(state: String, connected: Boolean): String = when (state) {
    "preparing" -> "VOXA gör sig redo"
    "queued", "initiated", "ringing" -> "Ringer upp"
    "in_progress" -> if (connected) "Samtalet pågår" else "Kopplar upp"
    "completed" -> "Samtalet är avslutat"
    "busy" -> "Upptaget"
    "no_answer" -> "Inget svar"
    "failed" -> "Samtalet misslyckades"
    "canceled" -> "Samtalet avbröts"
    else -> state
}

/** Makes the called case the active one, as a prepared plan does. */
suspend fun ConversationViewModel.markCaseActive(caseId: String) = userSettingsRepository.save(caseId)

/** Follows the bridge call's status (CallStatusPoller 0) off the main thread until it ends. */
fun ConversationViewModel.startCallPolling() {
    // Cancelling the old job first keeps at most one poller, the one stored in callStatusJob.
    callStatusJob?.cancel()
    // Runs on Dispatchers.IO; update on a MutableStateFlow is atomic, so the poller may write
    // state from there.
    callStatusJob = viewModelScope.launch(Dispatchers.IO) { CallStatusPoller(this@startCallPolling)(null) }
}

fun ConversationViewModel.stopCallPolling() = endCall()

/** A polled or answered snapshot of the bridge call; [active] is false once it has ended. */
fun ConversationViewModel.applyCallState(status: BridgeCallSnapshot, active: Boolean) {
    // Only callId falls back to the old value when the snapshot has none. Every other field is
    // replaced, so a null safeError clears an earlier error. active comes from the caller, not
    // from the snapshot. E.g. "in_progress" gives "Kopplar upp" until media connects, then
    // "Samtalet pågår".
    uiState.update {
        it.copy(
            bridgeRealCall = it.bridgeRealCall.copy(
                callId = status.callId ?: it.bridgeRealCall.callId,
                state = status.state,
                statusLabel = callStatusLabel(status.state, status.mediaConnected),
                mediaConnected = status.mediaConnected,
                aiSpeaking = status.speaking,
                active = active,
                error = status.safeError,
                voiceMode = status.voiceMode,
                paused = status.paused,
            ),
        )
    }
}

/** The call's turns as the page lists them; the last ones are kept for the case. */
fun ConversationViewModel.syncTurns(turns: List<BridgeTurn>) {
    // The raw turns are kept apart from the state because finalizeBridgeCall writes bridgeTurns,
    // not the displayed lines, to the case.
    bridgeTurns = turns
    uiState.update {
        // A turn without an id gets one from its position, e.g. the third becomes "turn-2". Only
        // role "assistant" counts as the assistant's.
        it.copy(bridgeRealCall = it.bridgeRealCall.copy(liveTurns = turns.mapIndexed { i, t -> DirectVoiceLine(t.displayText(), t.role == "assistant", t.id ?: "turn-$i") }))
    }
}

fun ConversationViewModel.setCallEnded(ended: Boolean) =
    uiState.update { it.copy(bridgeRealCall = it.bridgeRealCall.copy(active = !ended)) }

/**
 * The ended call's result goes to its case: the turns join the case's transcript (VOXA's as the
 * assistant's, the user's instructions as the user's, the recipient's as the official's), then
 * the case is summed up and done as "Avsluta samtal" does it.
 */
suspend fun ConversationViewModel.finalizeBridgeCall() {
    // Without an active case nothing is written, bridgeTurns keep their turns, and finishCall does
    // not run.
    val case = uiState.value.activeCase ?: return
    val now = System.currentTimeMillis()
    for (turn in bridgeTurns) {
        // Any other role, null included, is written as the agent's.
        val speaker = when (turn.role) {
            "assistant" -> Speaker.Assistant
            "user" -> Speaker.User
            else -> Speaker.Agent
        }
        // Every line shares the timestamp taken above and gets a fresh random id and the turn's
        // text, not displayText.
        repository.suspendAppendTranscriptLine(case.id, TranscriptLine(UUID.randomUUID().toString(), case.id, speaker, turn.text, now))
    }
    // Emptied after the appends, so a second finalize writes nothing twice.
    bridgeTurns = emptyList()
    // Runs only after every append has returned, since each one is awaited.
    finishCall()
}

fun ConversationViewModel.onPollingStopped() {
    // Only forgets the job; it does not cancel it.
    callStatusJob = null
    refreshUsage()
}

/** The month's call minutes from the voice backend, which the start panel checks. */
fun ConversationViewModel.refreshUsage() {
    viewModelScope.launch {
        // A failed request leaves controlPlaneUsage as it was.
        runCatching { bridgeCallClient.getUsage() }.onSuccess { usage -> uiState.update { it.copy(controlPlaneUsage = usage) } }
    }
}

/** A conference snapshot into the conference panel. */
fun ConversationViewModel.applyConferenceSnapshot(snapshot: ConferenceCallSnapshot) {
    // Ended for any end state or for "ended": e.g. "no_answer" gives active false, and
    // "in_progress" gives true.
    val ended = snapshot.status in endStates || snapshot.status == "ended"
    // The whole conference state is replaced. Only callId falls back to the old one, and the label
    // falls back to the raw status when safeMessage is null.
    uiState.update {
        it.copy(
            conferenceCall = ConferenceCallUiState(
                callId = snapshot.callId ?: it.conferenceCall.callId,
                conferenceId = snapshot.conferenceId,
                active = !ended,
                status = snapshot.status,
                statusLabel = snapshot.safeMessage ?: snapshot.status,
                paused = snapshot.paused,
                aiMode = snapshot.aiMode,
                targetLegStatus = snapshot.targetLegStatus,
                userLegStatus = snapshot.userLegStatus,
                aiLegStatus = snapshot.aiLegStatus,
                gatewayRoute = snapshot.gatewayRoute,
                isSimulated = snapshot.isSimulated,
                aiSpeaking = snapshot.speaking,
                liveTurns = snapshot.turns,
                error = snapshot.lastError,
            ),
        )
    }
}

/**
 * A control of the conference (ActionReference 0 runs ConferenceJoinCoroutine 0): [action] as
 * the bridge takes it, [source] as the event log names it.
 */
fun ConversationViewModel.controlConference(action: String, source: String) {
    val callId = uiState.value.conferenceCall.callId ?: return
    app.ui.screens.ActionReference(this, 0)(callId, action, source)
}

/**
 * "Tysta VOXA": the live call's AI is paused, or speaks again; the conference's if one runs,
 * else the bridge call's.
 */
fun ConversationViewModel.toggleCallPause() {
    val state = uiState.value
    // An active conference takes precedence even when a bridge call is active too.
    if (state.conferenceCall.active) {
        // When paused, this sends "resume" with source "resume_ai"; otherwise it sends "pause"
        // with "pause_ai".
        controlConference(if (state.conferenceCall.paused) "resume" else "pause", if (state.conferenceCall.paused) "resume_ai" else "pause_ai")
        return
    }
    val callId = state.bridgeRealCall.callId?.takeIf { state.bridgeRealCall.active } ?: return
    viewModelScope.launch {
        // The request follows the paused flag read at the tap. The reply's state decides whether
        // the call stays active, e.g. "completed" ends it. A failure only sets the error.
        runCatching { bridgeCallClient.controlCall(callId, if (state.bridgeRealCall.paused) "resume" else "pause") }
            .onSuccess { applyCallState(it, it.state !in endStates) }
            .onFailure { e -> uiState.update { it.copy(error = describeError(e)) } }
    }
}

/** "Skicka instruktion": what VOXA should say or ask next in the live call. */
fun ConversationViewModel.sendCallInstruction(text: String) {
    val state = uiState.value
    // Empty or whitespace-only text is dropped; any other text is sent untrimmed.
    if (text.isBlank()) return
    viewModelScope.launch {
        try {
            // The conference is used when it is active and has an id; otherwise the active bridge
            // call is used, and with neither the coroutine ends silently.
            val conference = state.conferenceCall.callId?.takeIf { state.conferenceCall.active }
            if (conference != null) {
                applyConferenceSnapshot(bridgeCallClient.sendConferenceInstruction(conference, text))
            } else {
                val callId = state.bridgeRealCall.callId?.takeIf { state.bridgeRealCall.active } ?: return@launch
                val snapshot = bridgeCallClient.sendBridgeInstruction(callId, text)
                applyCallState(snapshot, snapshot.state !in endStates)
                // The reply's turns replace the listed ones and refill bridgeTurns.
                syncTurns(snapshot.turns)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            uiState.update { it.copy(error = describeError(e)) }
        }
    }
}

/** Ends the conference call: the bridge hangs up every leg. */
fun ConversationViewModel.endConferenceCall() {
    val callId = uiState.value.conferenceCall.callId ?: return
    // Polling stops before the end request and stays stopped even if the request fails.
    conferencePollJob?.cancel()
    viewModelScope.launch {
        // A null snapshot only marks the conference inactive and keeps its other fields;
        // refreshUsage follows in either outcome.
        runCatching { bridgeCallClient.endConferenceCall(callId) }
            .onSuccess { snapshot -> if (snapshot != null) applyConferenceSnapshot(snapshot) else uiState.update { it.copy(conferenceCall = it.conferenceCall.copy(active = false)) } }
            .onFailure { e -> uiState.update { it.copy(error = describeError(e)) } }
        refreshUsage()
    }
}

/**
 * "Avsluta samtal" on the Goal page: a live bridge call is hung up, and its result saved to the
 * case; a live conference is ended; with no call running, the case is summed up.
 */
fun ConversationViewModel.endActiveCall() {
    val state = uiState.value
    val bridgeCall = state.bridgeRealCall.callId?.takeIf { state.bridgeRealCall.active }
    when {
        // A live bridge call comes first; the conference is ended only when no bridge call runs.
        bridgeCall != null -> viewModelScope.launch {
            stopCallPolling()
            runCatching { bridgeCallClient.controlCall(bridgeCall, "hangup") }
                .onSuccess { snapshot ->
                    applyCallState(snapshot, false)
                    syncTurns(snapshot.turns)
                    setCallEnded(true)
                    finalizeBridgeCall()
                    onPollingStopped()
                }
                .onFailure { e -> uiState.update { it.copy(error = describeError(e)) } }
        }
        state.conferenceCall.active -> endConferenceCall()
        else -> finishCall()
    }
}
