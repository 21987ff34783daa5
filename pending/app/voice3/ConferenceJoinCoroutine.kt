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
        val state = controller.mutableState
        runCatching {
            controller.conferenceClient.controlParticipant(conferenceId, participantId)
        }.onSuccess { snapshot ->
            controller.applyConferenceSnapshot(snapshot, controller.state.value.conferencePanel.expanded)
            state.update { it.copy(statusMessage = snapshot.statusMessage, errorMessage = null) }
            // The source value is used as the analytics action name.
            controller.analytics.track("conference_call", source, "user")
        }.onFailure { error ->
            state.update { it.copy(errorMessage = controller.describeError(error)) }
        }
    }

    private suspend fun createAccount() {
        runCatching {
            // On success nothing is written to state, so an earlier errorMessage stays.
            controller.accountClient.createAccount(conferenceId, participantId, source)
        }.onFailure { error ->
            controller.mutableState.update {
                // An error with a null message shows the fixed fallback text.
                it.copy(errorMessage = error.message ?: "Kunde inte skapa konto.")
            }
        }
    }
}
