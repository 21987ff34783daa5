/*
 * Holds two suspend steps that work on a ConversationViewModel's repository, reminder scheduler
 * and UI state. prepareCall builds a strategy from the given state, checks that the call and case
 * binding have not changed, then saves a new case and shows it. collectReminders saves a finished
 * case with its document and summary, schedules its open future reminders and shows the reloaded
 * case. Both write to viewModel.uiState through update.
 */
package androidx.lifecycle

import app.bridge.model.ActiveCall
import app.bridge.model.NotificationRequest
import app.support.CallSummary
import app.support.CaseFile
import app.support.CaseStatus
import app.support.DocumentDraft
import app.voice3.CallAssistantUiState
import app.voice3.ConversationViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import java.util.UUID

// The view model's bodies R8 merged into this library-named class (the library parts stay in pending/).
class CoroutineStateMachine {
    suspend fun collectReminders(
        viewModel: ConversationViewModel,
        caseFile: CaseFile,
        storedCase: CaseFile,
        document: DocumentDraft,
        summary: CallSummary
    ) {
        // Saving runs first so that the later loadCase can return the stored case. The document
        // and summary are keyed by storedCase.id.
        viewModel.repository.saveCase(caseFile)
        viewModel.repository.saveDocument(storedCase.id, document)
        viewModel.repository.saveSummary(storedCase.id, summary)
        // Keeps reminders that are not completed and are due after now. A reminder due at 1000
        // when now is 1500 is skipped, so no notification is set for a past time.
        val pendingReminders = caseFile.reminders.filter {
            !it.completed && it.dueAtMillis > System.currentTimeMillis()
        }
        for (reminder in pendingReminders) {
            viewModel.reminderScheduler.schedule(NotificationRequest(reminder.id, triggerAtMillis = reminder.dueAtMillis))
        }
        // If loading returns null, the in-memory case is used with this summary.
        val loaded = viewModel.repository.loadCase(storedCase.id) as CaseFile?
            ?: caseFile.copy(summary = summary)
        viewModel.uiState.update {
            it.copy(
                supportCaseBinding = null,
                activeCase = loaded,
                statusMessage = "Sammanfattning och uppf\u00f6ljning skapad"
            )
        }
    }

    suspend fun prepareCall(
        viewModel: ConversationViewModel,
        state: CallAssistantUiState,
        expectedCallId: String
    ) {
        // runCatching also catches the CancellationException thrown below, which is why
        // cancellation is rethrown after the block.
        val result = runCatching {
            val now = System.currentTimeMillis()
            val prompt = viewModel.buildStrategyPrompt(state)
            val strategy = viewModel.strategyParser.parse(prompt, state.profile)
            // The as? cast gives null when no call is active, so the id check fails and the work
            // is cancelled.
            val activeCall = viewModel.callSession.activeCall.value as? ActiveCall
            // The call or the selected case changed while the strategy was being built
            if (expectedCallId != activeCall?.callId ||
                state.supportCaseBinding != viewModel.uiState.value.supportCaseBinding
            ) {
                // No case is saved and no error message is shown, because this is rethrown rather
                // than logged.
                throw CancellationException()
            }
            val id = UUID.randomUUID().toString()
            // Both timestamps use the same now, which is taken before the strategy was built.
            val caseFile = CaseFile(
                id,
                strategy.mainGoal,
                CaseStatus.Preparing,
                now,
                now,
                strategy,
                emptyList(),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
                emptyList()
            )
            viewModel.repository.saveCase(caseFile)
            viewModel.userSettingsRepository.save(caseFile.id)
            viewModel.uiState.update {
                val suggestions = viewModel.suggestionBuilder.build(emptyList())
                // A null binding stays null; otherwise it is tied to the new case's id.
                val binding = state.supportCaseBinding?.withLocalCaseId(caseFile.id)
                it.copy(
                    supportCaseBinding = binding,
                    goalNeedsPreparation = false,
                    currentStrategy = strategy,
                    activeCase = caseFile,
                    liveInsights = suggestions,
                    isLoading = false,
                    statusMessage = "Samtalsplan skapad och sparad"
                )
            }
            viewModel.eventLog.append("strategy", "prepare_call", "success")
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            if (error is CancellationException) {
                throw error
            }
            // The log uses the exception's simple class name, or failure when there is none, and
            // loading is then turned off.
            viewModel.eventLog.append("strategy", "prepare_call", error::class.simpleName ?: "failure")
            viewModel.uiState.update {
                it.copy(
                    isLoading = false,
                    message = viewModel.describeError(error)
                )
            }
        }
    }

}
