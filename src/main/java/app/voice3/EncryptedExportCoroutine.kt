/*
 * Runs an encrypted archive export (mode 0) or import (any other mode) on a URI with a password.
 * The archiveOperationRunning flag brackets the work, and on success the result becomes the status
 * message.
 */
package app.voice3

import android.net.Uri
import kotlinx.coroutines.flow.update

internal suspend fun ConversationViewModel.runEncryptedExport(mode: Int, uri: Uri, password: String) {
    uiState.value.run {
        // The data pages show the other data jobs' outcome too: a new archive job clears their error.
        uiState.update { it.copy(archiveOperationRunning = true, error = null, dataOperationError = null) }
        val result = try {
            val p = password.toCharArray()
            if (mode == 0) {
                userDataArchiveManager.exportEncrypted(uri, p)
            } else {
                userDataArchiveManager.importEncrypted(uri, p)
            }
        } catch (e: Throwable) {
            // Any throwable must also clear the flag, or the UI would stay in the running state.
            uiState.update { it.copy(archiveOperationRunning = false, error = describeError(e)) }
            return
        }
        uiState.update {
            val ok = if (mode == 0) "Portabel krypterad export skapad: $result" else result
            it.copy(archiveOperationRunning = false, statusMessage = ok, dataOperationStatus = null)
        }
    }
}
