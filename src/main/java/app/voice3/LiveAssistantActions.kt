/*
 * Extends ConversationViewModel with the Live Assistant transcript actions. The typed text lives
 * in uiState.transcriptInput. Adding a line clears that field at once and stores the line through
 * the repository in viewModelScope.
 */
package app.voice3

import androidx.lifecycle.viewModelScope
import app.support.Speaker
import app.support.TranscriptLine
import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// The Live Assistant page's actions, as MainScreen's callbacks reach them: the manual
// transcript line as it is typed, and adding it to the active case's transcript.

/** The transcript field (CallViewModelFunctionRef 4): the line as it is typed. */
fun ConversationViewModel.updateTranscriptInput(text: String) = uiState.update { it.copy(transcriptInput = text) }

/**
 * "Lägg till" (CallViewModelFunctionRef 7): the typed line, what the other side of the call said,
 * joins the active case's stored transcript; the case list's collector (ChatSessionCollector 0)
 * then reads the live insights off the transcript again.
 */
fun ConversationViewModel.addTranscriptLine(text: String) {
    if (text.isBlank()) return
    val active = uiState.value.activeCase
    // Without an active case, the typed text stays in the field and only a message is shown.
    if (active == null) {
        uiState.update { it.copy(message = "Förbered ett samtal först, så sparas transkriptet i ärendet.") }
        return
    }
    // The field is cleared before the write runs, so a failed save leaves it empty and only the
    // error message shows.
    uiState.update { it.copy(transcriptInput = "") }
    viewModelScope.launch {
        try {
            // The stored line is trimmed and gets a fresh random id, the Agent speaker and the
            // current wall-clock time.
            val line = TranscriptLine(UUID.randomUUID().toString(), active.id, Speaker.Agent, text.trim(), System.currentTimeMillis())
            repository.suspendAppendTranscriptLine(active.id, line)
        } catch (e: CancellationException) {
            // Cancellation is rethrown, so a cancelled scope stops the coroutine instead of
            // showing an error.
            throw e
        } catch (e: Exception) {
            uiState.update { it.copy(message = describeError(e)) }
        }
    }
}
