/*
 * Polls a bridge call's status every 1.5 s and feeds each result into the view model until the
 * call ends or loses its id. Each pass reads the call id from uiState, waits, fetches, then
 * applies the state and turns. A terminal state runs the end-of-call steps once and stops the
 * loop.
 */
package app.voice3

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

// Kind 0 of the merged class: the bridge call's status polling (kinds 1-2, the datastore's reads,
// stay in pending/ as library code).
public class CallStatusPoller private constructor(
    private val kind: Int,
    private val target: Any,
    private val cachedVersion: Int,
) : suspend (Any?) -> Any? {
    public constructor(owner: BridgeCallViewModel) : this(0, owner, 0)

    public override suspend fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val owner = target as BridgeCallViewModel
                // Counts failed fetches in a row and is reset only after a successful,
                // non-terminal poll.
                var consecutiveFailures = 0
                while (true) {
                    val state = owner.uiState.value
                    // A cleared call id stops polling, and this is checked before every wait.
                    val sid = state.bridgeRealCall.callId ?: return Unit
                    delay(1500L)
                    val status = try {
                        owner.bridgeCallClient.getBridgeCallStatus(sid)
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown so that stopping the job is not counted as a
                        // failed fetch.
                        throw e
                    } catch (e: Exception) {
                        consecutiveFailures++
                        if (consecutiveFailures >= 3) {
                            owner.uiState.update {
                                it.copy(
                                    bridgeRealCall = it.bridgeRealCall.copy(
                                        error = "Samtalsstatus kan inte h\u00e4mtas. TALKR f\u00f6rs\u00f6ker \u00e5teransluta. Starta inte ett nytt samtal \u00e4nnu."
                                    )
                                )
                            }
                        }
                        continue
                    }
                    // Any of these five states counts as an ended call, and the inverted flag is
                    // passed to applyCallState.
                    val callEnded = status.state in setOf("completed", "failed", "busy", "no_answer", "canceled")

                    owner.applyCallState(status, !callEnded)
                    owner.syncTurns(status.turns)

                    if (callEnded) {
                        owner.setCallEnded(true)
                        owner.finalizeBridgeCall()
                        owner.onPollingStopped()
                        return Unit
                    }
                    consecutiveFailures = 0
                }
            }
        }
        return Unit
    }
}
