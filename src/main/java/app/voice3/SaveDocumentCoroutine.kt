/*
 * Runs the delegate and publishes its result only while the captured revision and token still
 * match the store, so stale responses are discarded. Cancellation is rethrown; other failures
 * restore the original state with an error.
 */
package app.voice3

import app.api.ApiException
import java.util.concurrent.CancellationException

internal class SaveDocumentCoroutine(
    private val delegate: suspend (String, SupportDocumentsState) -> SupportDocumentsState,
    private val conferenceId: String,
    private val state: SupportDocumentsState,
    private val revision: Long,
    private val store: DocumentViewModel
) {
    suspend fun run() {
        try {
            val updated = delegate(conferenceId, state)
            // Results of an outdated request are dropped.
            if (revision == store.requestVersion && store.currentToken() == conferenceId) {
                store.state.value = updated.copy(busy = false, error = null)
            }
        } catch (error: CancellationException) {
            // Must come before the Exception catch, which would otherwise swallow cancellation.
            throw error
        } catch (error: Exception) {
            if (revision == store.requestVersion && store.currentToken() == conferenceId) {
                // A null message, or an exception that is not an ApiException, falls back to the
                // fixed text.
                val message = (error as? ApiException)?.message
                    ?: "Dokumentet kunde inte sparas eller hämtas. Kontrollera anslutningen och hämta igen."
                store.state.value = state.copy(error = message)
            }
        }
    }
}
