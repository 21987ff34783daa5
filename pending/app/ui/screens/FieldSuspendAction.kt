package app.ui.screens

import androidx.compose.material3.SnackbarHostState
import app.voice3.CallAssistantUiState

private class FieldSuspendAction(
    private val kind: Int,
    private val profile: CallAssistantUiState,
    private val snackbarHostState: SnackbarHostState,
    private val onDone: () -> Unit,
) {
    // Shows the pending message once and reports it as consumed afterwards
    suspend operator fun invoke() {
        // kind 0 picks statusMessage. Any other value picks errorMessage.
        val message =
            when (kind) {
                0 -> profile.statusMessage
                else -> profile.errorMessage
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
