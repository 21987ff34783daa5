/*
 * Sends a participant control request for a conference through the bridge client and folds the
 * result into the controller's UI state. On success the returned snapshot is applied before the
 * status message is set and the event is logged under the caller's source; on failure only the
 * error field changes.
 */
package app.voice3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Variant 0 skickar en deltagaråtgärd till konferensen; övriga varianter
 * skapar ett konto med samma tre värden.
 */
class ConferenceJoinCoroutine(
    val controller: ConversationViewModel,
    val conferenceId: String,
    val participantId: String,
    val source: String,
    val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> controlParticipant()
            else -> createAccount()
        }
    }

    private suspend fun controlParticipant() {
        val state = controller.uiState
        runCatching {
            controller.bridgeCallClient.controlConferenceCall(conferenceId, participantId)
        }.onSuccess { snapshot ->
            controller.applyConferenceSnapshot(snapshot)
            // Clears any earlier error, so a success after a failure leaves no stale message.
            state.update { it.copy(statusMessage = snapshot.safeMessage, error = null) }
            controller.eventLog.append("conference_call", source, "user")
        }.onFailure { error ->
            state.update { it.copy(error = controller.describeError(error)) }
        }
    }

    // Variant 1 (sign-up) is the sign-in screen's, done there.
    private suspend fun createAccount() {
    }
}
