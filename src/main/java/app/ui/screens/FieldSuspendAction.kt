package app.ui.screens

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import app.voice3.CallAssistantUiState

private class FieldSuspendAction(
    private val kind: Int,
    private val profile: CallAssistantUiState,
    private val snackbarHostState: SnackbarHostState,
    private val onDone: () -> Unit,
) {
    // Shows the pending message once and reports it as consumed afterwards
    suspend operator fun invoke() {
        // kind 0 picks statusMessage. Any other value picks the one-shot message (errorMessage).
        val message =
            when (kind) {
                0 -> profile.statusMessage
                else -> profile.message
            }
        if (message != null) {
            // showSnackbar suspends until the snackbar is dismissed, so onDone runs only after
            // that.
            snackbarHostState.showSnackbar(message)
            // onDone is never called when the message is null.
            onDone()
        }
    }
}

/**
 * The home's snackbar shows the view model's status message (kind 0), then its error message
 * (any other kind), each once: a new message starts it again, and onStatusShown/onErrorShown
 * report each consumed.
 */
@Composable
internal fun ShowMessages(
    state: CallAssistantUiState,
    snackbarHostState: SnackbarHostState,
    onStatusShown: () -> Unit,
    onErrorShown: () -> Unit,
) {
    val current by rememberUpdatedState(state)
    LaunchedEffect(state.statusMessage) { FieldSuspendAction(0, current, snackbarHostState, onStatusShown)() }
    LaunchedEffect(state.message) { FieldSuspendAction(1, current, snackbarHostState, onErrorShown)() }
}
