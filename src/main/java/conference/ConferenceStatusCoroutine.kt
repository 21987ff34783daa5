/*
 * Runs a polling loop that ends on its own in two cases: when the call id disappears from the UI
 * state, or when a fetched snapshot leaves the call inactive, in which case usage is refreshed
 * first. The error count it shares with the view model is reset after every successful poll, so
 * only consecutive failures can reach the threshold of three.
 */
package conference

import app.voice3.ConversationViewModel
import app.voice3.applyConferenceSnapshot
import app.voice3.refreshUsage
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * Follows a started conference call (CallStartCoroutine launches it as the view model's
 * conferencePollJob): its status is read every 1.5 s and shown until the call has ended.
 */
class ConferenceStatusCoroutine(private val controller: ConversationViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            // Read again on every round, so clearing the call id elsewhere ends the loop at the
            // next round.
            val callId = controller.uiState.value.conferenceCall.callId ?: return
            delay(1500L)
            val snapshot = try {
                controller.bridgeCallClient.getConferenceCallStatus(callId)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // As the bridge call's polling: after three failures in a row the panel says so.
                if (++controller.conferenceErrorCount >= 3) {
                    controller.uiState.update { it.copy(conferenceCall = it.conferenceCall.copy(error = controller.describeError(e))) }
                }
                continue
            }
            controller.conferenceErrorCount = 0
            controller.applyConferenceSnapshot(snapshot)
            if (!controller.uiState.value.conferenceCall.active) {
                controller.refreshUsage()
                return
            }
        }
    }
}
