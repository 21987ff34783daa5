/*
 * Routes values from several flows into the conversation view model's UI state, and the integer
 * kind given at construction decides how each value is read. Kinds 0 to 3 replace the case list,
 * saved searches, voice enrollment samples and conversational voice state. Kind 4 folds live voice
 * events into a capped list of transcript lines. Kinds 5 and 6 react to the two auth states by
 * resetting per-user state and starting or cancelling jobs, and any other kind applies loaded
 * settings and may prune old transcripts. Writes go through uiState.update, while some reads use
 * uiStateHolder.value outside those update lambdas.
 */
package app.voice3

import androidx.lifecycle.viewModelScope
import app.bridge.model.AuthState
import app.bridge.model.AuthState2
import app.bridge.model.ConversationEvent
import app.bridge.model.ConversationalVoiceState
import app.bridge.model.InstructionAcknowledged
import app.bridge.model.PauseAvailable
import app.bridge.model.ReplyDelivery
import app.bridge.model.SignedIn
import app.bridge.model.SignedIn2
import app.bridge.model.AssistantText
import app.bridge.model.UserTranscript
import app.bridge.model.SafeError
import app.support.CaseFile
import app.support.CaseStatus
import app.support.UserSettings
import app.voice.VoiceDelivery
import app.voice4.VoiceSession
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.UUID
import kotlin.time.Duration.Companion.days

/**
 * Every value is cast unchecked to the type its kind expects, so a flow wired to the wrong kind
 * fails with a ClassCastException. Any kind other than 0 to 6, negative ones included, goes to
 * settings handling.
 */
internal class ChatSessionCollector(
    private val viewModel: ConversationViewModel,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) { when (kind) {
        0 -> {
            val cases = value as List<CaseFile>
            // update on a MutableStateFlow retries the lambda if the state changed meanwhile, so
            // the selection below is recomputed against the latest state.
            viewModel.uiState.update { oldState ->
                val binding = oldState.supportCaseBinding
                val active = oldState.activeCase
                // Selection order: nothing while the goal needs preparation, then the bound
                // support case's local case, then the current active case (kept as-is if absent
                // from the new list), then the profile's active case id, then the first case not
                // Done. A bound case missing from the list yields null, without falling back.
                val linkedActive =
                    if (oldState.goalNeedsPreparation) null
                    else if (binding != null) cases.firstOrNull { it.id == binding.localCaseId }
                    else if (active != null) cases.firstOrNull { it.id == active.id } ?: active
                    else oldState.settings.activeCaseId?.let { activeId -> cases.firstOrNull { it.id == activeId } }
                        ?: cases.firstOrNull { it.status != CaseStatus.Done }
                // When no case is selected, the strategy, draft and insights keep their old
                // values, but activeCase is still set to null. For example, while the goal needs
                // preparation the previous strategy stays shown with no active case.
                oldState.copy(
                    cases = cases,
                    currentStrategy = linkedActive?.strategy ?: oldState.currentStrategy,
                    documentDraft = linkedActive?.documentDrafts?.getOrNull(0) ?: oldState.documentDraft,
                    liveInsights = if (linkedActive != null) viewModel.promptBuilder.n(linkedActive.transcript)
                        else oldState.liveInsights,
                    activeCase = linkedActive
                )
            }
        }
        // The whole list is replaced; nothing is merged with earlier searches.
        1 -> viewModel.uiState.update { it.copy(savedSearches = value as List<app.support.SavedSearch>) }
        2 -> viewModel.uiState.update { oldState ->
            oldState.copy(voiceEnrollment = oldState.voiceEnrollment.copy(samples = value as List<com.nortador.premium.data.local.entity.VoiceProfileEntity>))
        }
        3 -> viewModel.uiState.update { it.copy(conversationalVoiceState = value as ConversationalVoiceState) }
        4 -> {
            // The line list is updated first. Pause, response, error and message changes follow as
            // separate updates, so observers can see the new lines before those fields change.
            val event = value as ConversationEvent
            viewModel.uiState.update { state ->
                val updatedLines = when (event) {
                    is UserTranscript ->
                        if (!event.isFinal || event.text.isBlank()) state.directVoiceLines
                        else state.directVoiceLines + DirectVoiceLine(event.text, false, UUID.randomUUID().toString(), null)

                    is AssistantText -> {
                        // Text only reaches an existing assistant line with the same turn id; if
                        // no such line exists, the text is not added to the list.
                        state.directVoiceLines.map { line ->
                            if (line.assistant && line.id == event.turnId) line.copy(text = event.text) else line
                        }
                    }

                    is ReplyDelivery -> {
                        // The first Preparing event for a turn creates an empty assistant
                        // placeholder. A later Preparing for a turn that already has a line goes
                        // to the update branch instead.
                        if (event.delivery == VoiceDelivery.Preparing && state.directVoiceLines.none { it.id == event.turnId }) {
                            state.directVoiceLines + DirectVoiceLine("", true, event.turnId, event.delivery)
                        } else {
                            // Lines that already finished playing keep their final delivery state.
                            state.directVoiceLines.map { line ->
                                if (line.assistant && line.id == event.turnId && line.delivery !in setOf(VoiceDelivery.Played, VoiceDelivery.Interrupted, VoiceDelivery.Failed)) line.copy(delivery = event.delivery) else line
                            }
                        }
                    }
                    else -> state.directVoiceLines
                }.takeLast(40)
                // takeLast(40) runs on every branch, so the list never holds more than 40 lines.
                // With 40 lines and a new final transcript, the oldest line is dropped.
                state.copy(directVoiceLines = updatedLines)
            }
            if (event is PauseAvailable) viewModel.uiState.update { it.copy(directVoicePauseAvailable = event.available) }
            else if (event is AssistantText) {
                // Matches a line of either speaker by turn id, so text for an unknown turn never
                // becomes the last response.
                viewModel.uiState.update { state ->
                    if (state.directVoiceLines.any { it.id == event.turnId }) state.copy(lastConversationalResponse = event.text)
                    else state
                }
            } else if (event is SafeError) {
                viewModel.uiState.update { it.copy(error = event.message) }
            } else if (event is InstructionAcknowledged) {
                // Acknowledgements that were not queued leave the state unchanged.
                if (event.queued) viewModel.uiState.update { it.copy(message = "Live-instruktion köad för nästa AI-svar.") }
            }
        }
        5 -> {
            val auth = value as AuthState
            // Null for any state other than SignedIn.
            val signedInUid = (auth as? SignedIn)?.uid
            // Read before the new auth state is stored below, so this is the uid from the previous
            // emission.
            val oldUid = (viewModel.uiStateHolder.value.firebaseAuthState as? SignedIn)?.uid
            // Only a change away from an earlier signed-in uid tears down voice state and jobs. A
            // first sign-in, where oldUid is null, does not.
            if (oldUid != null && oldUid != signedInUid) {
                (viewModel.conversationalVoiceEngine as VoiceSession).cancelConnectJob()
                viewModel.uiState.update { it.copy(lastConversationalResponse = null, directVoiceLines = emptyList()) }
                viewModel.callStatusJob?.cancel(); viewModel.followUpJob?.cancel()
            }
            // A support-case binding belongs to one signed-in user; drop it when the user changes.
            if (viewModel.uiStateHolder.value.supportCaseBinding?.ownerUid != signedInUid) {
                viewModel.uiState.update {
                    // The outer check passes whenever a user is signed in and no binding exists,
                    // because the missing owner reads as null. This null check turns that case
                    // into a no-op.
                    if (it.supportCaseBinding != null) it.copy(
                        supportCaseBinding = null,
                        supportCaseContinuityNotice = "",
                        currentStrategy = null,
                        activeCase = null
                    ) else it
                }
            }
            viewModel.uiState.update { oldState ->
                oldState.copy(
                    firebaseAuthState = auth
                )
            }
            if (auth is SignedIn) {
                // Connects when the user changed or no real call id is known yet, so repeated
                // emissions for the same user with a call id do not reconnect.
                if (oldUid != signedInUid || viewModel.uiStateHolder.value.bridgeRealCall.callId == null) viewModel.connectBackend()
                viewModel.refreshStatus(false)
                // Skips sending when the pending transcript id already equals this uid or a send
                // job is still active.
                if (viewModel.pendingTranscriptId != auth.uid && (viewModel.pendingSendJob?.isActive != true)) {
                    viewModel.sendMessage(auth.uid)
                }
            } else {
                // Clearing the pending id lets the next sign-in pass the check above and send
                // again.
                viewModel.pendingSendJob?.cancel()
                viewModel.pendingTranscriptId = null
                viewModel.uiState.update { it.copy(pendingCallingCaseId = null, feedbackDrafts = emptyList(), lastAiQuestion = null, isDataLoading = false) }
                viewModel.uiState.update { it.copy(customerPresentationProfile = CustomerPresentationProfileUiState(statusMessage = "Logga in för att läsa och ändra presentationsuppgifter.")) }
            }
        }
        6 -> handleEvent(value as AuthState2)
        else -> cleanupOldTranscripts(value as UserSettings)
    } }
    /**
     * Stores the control-plane auth state before acting on it. A sign-in ends the call and loads
     * settings in a coroutine on the view model's scope, so this collector does not wait for the
     * load. Any other state clears call data and keeps the pending calling case only while the
     * other auth state is SignedIn.
     */
    private suspend fun handleEvent(value: AuthState2) {
        viewModel.uiState.update { oldState ->
            oldState.copy(
                controlPlaneAuthState = value
            )
        }
        when (value) {
            is SignedIn2 -> {
                viewModel.endCall()
                viewModel.viewModelScope.launch { viewModel.loadSettings() }
            }
            else -> viewModel.uiState.update { oldState ->
                oldState.copy(
                    callStatus = null,
                    followUpCaseId = null,
                    pendingCallingCaseId = if (oldState.firebaseAuthState is SignedIn) oldState.pendingCallingCaseId else null,
                    callHistory = emptyList(),
                    callSummary = null,
                    feedbackDrafts = emptyList(),
                    lastAiQuestion = null,
                    isDataLoading = false
                )
            }
        }
    }
    /**
     * Applies loaded settings, then prunes transcripts if retention is on. The active case stays
     * as it is, or else comes from the settings' active case id among the current cases; unlike
     * kind 0, there is no fallback to the first case that is not Done, and it is null while the
     * goal needs preparation.
     */
    suspend fun cleanupOldTranscripts(settings: UserSettings) {
        viewModel.uiState.update { oldState ->
            val activeCase = if (!oldState.goalNeedsPreparation) oldState.activeCase ?: settings.activeCaseId?.let { id -> oldState.cases.firstOrNull { case -> case.id == id } } else null
            val voices = oldState.ttsVoices
            // The error is cleared only when it equals the previous settings load error, so errors
            // from other sources survive a settings reload.
            oldState.copy(
                settingsLoaded = true,
                profile = settings.profile, settings = settings,
                settingsLoadError = null,
                currentStrategy = activeCase?.strategy ?: oldState.currentStrategy,
                activeCase = activeCase,
                documentDraft = activeCase?.documentDrafts?.firstOrNull() ?: oldState.documentDraft,
                // The default voice is only used while no voices are listed or the list offers it.
                selectedTtsVoiceId = oldState.selectedTtsVoiceId ?: settings.defaultTtsVoiceId?.takeIf { id -> voices.isEmpty() || voices.any { it.voiceId == id } },
                liveInsights = if (activeCase != null) viewModel.promptBuilder.n(activeCase.transcript) else oldState.liveInsights,
                error = if (oldState.error != oldState.settingsLoadError) oldState.error else null
            )
        }
        val retentionEnabled = settings.security.autoDeleteTranscripts
        // Turning retention off clears the running flag. While a run is already marked, later
        // settings emissions return without pruning.
        if (!retentionEnabled || viewModel.isCleanupRunning) {
            if (!retentionEnabled) viewModel.isCleanupRunning = false
            return
        }
        viewModel.isCleanupRunning = true
        // Transcripts older than 30 days are pruned.
        val cutoffMs = System.currentTimeMillis() - 30.days.inWholeMilliseconds
        val deleted = viewModel.repository.pruneTranscriptsBefore(cutoffMs)
        // Logs the count the repository returned as part of the event name.
        viewModel.eventLog.append("retention", "transcript_cleanup", "deleted_${deleted}")
    }
}
