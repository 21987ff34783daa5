/*
 * Requests a server-side data export for the signed-in user and reports progress, success or
 * failure through uiState. It first gets an ID token, retrying once with a forced refresh, then
 * passes that token to the backend client. Only the status and error fields of the state are
 * changed.
 */
package app.voice3

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun ConversationViewModel.runDataExport() {
    uiState.value.run {
        uiState.update {
            it.copy(
                statusMessage = "Förbereder din dataexport …",
            )
        }
        var idToken: String? = null
        var attempt = 0
        // Two attempts: the second one forces a token refresh, after a short pause.
        while (attempt <= 1) {
            idToken = runCatching {
                firebaseAuthProvider.fetchIdToken(
                    forceRefresh = attempt == 1,
                )
            }.getOrNull()
            // A blank token counts as a failure, the same as an exception that runCatching turned
            // into null.
            if (!idToken.isNullOrBlank()) break
            if (attempt < 1) {
                delay(350L)
            }
            attempt++
        }
        // Reached when both attempts (attempt 0 plain, attempt 1 forced) gave a blank token, so
        // the export request is skipped.
        if (idToken.isNullOrBlank()) {
            uiState.update {
                it.copy(
                    error = "Dataexporten kunde inte startas: ingen inloggningstoken. " +
                        "Försök igen.",
                )
            }
            return
        }
        runCatching {
            firebaseBackendSessionClient.requestDataExport(idToken)
        }.onSuccess { job ->
            uiState.update {
                it.copy(
                    statusMessage = "Dataexporten är klar (jobb ${job.id}) och kan laddas " +
                        "ner via portalen innan den upphör att gälla.",
                )
            }
        }.onFailure { e ->
            uiState.update {
                it.copy(
                    error = "Dataexporten misslyckades: ${describeError(e)}",
                )
            }
        }
    }
}
