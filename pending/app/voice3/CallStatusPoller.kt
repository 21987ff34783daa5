package app.voice3

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

public class CallStatusPoller private constructor(
    private val kind: Int,
    private val target: Any,
    private val cachedVersion: Int,
) : suspend (Any?) -> Any? {
    public constructor(owner: BridgeCallViewModel) : this(0, owner, 0)

    public constructor(store: q3.x_2, cachedVersion: Int, kind: Int) : this(kind, store, cachedVersion)

    public override suspend fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val owner = target as BridgeCallViewModel
                var consecutiveFailures = 0
                while (true) {
                    val state = owner.uiState.value
                    // Polling stops quietly as soon as the call has no sid.
                    val sid = state.bridgeCall.callSid ?: return Unit
                    // The delay comes before each request, so the first status check happens 1.5 s
                    // after the start.
                    delay(1500L)
                    val status = try {
                        owner.bridgeCallClient.getBridgeCallStatus(sid)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        // After three failures in a row the warning is shown, and it is shown
                        // again on every later failure until a poll succeeds.
                        consecutiveFailures++
                        if (consecutiveFailures >= 3) {
                            owner._uiState.update {
                                it.copy(
                                    bridgeCall = it.bridgeCall.copy(
                                        statusMessage = "Samtalsstatus kan inte h\u00e4mtas. TALKR f\u00f6rs\u00f6ker \u00e5teransluta. Starta inte ett nytt samtal \u00e4nnu."
                                    )
                                )
                            }
                        }
                        continue
                    }
                    val callEnded = status.state in setOf("completed", "failed", "busy", "no_answer", "canceled")

                    // The second argument is true only while the call is still running.
                    owner.applyCallState(status, !callEnded)
                    owner.syncTurns(status.turns)

                    // The end steps run in order: mark the call ended, finalize it, then report
                    // that polling has stopped.
                    if (callEnded) {
                        owner.setCallEnded(true)
                        owner.finalizeBridgeCall()
                        owner.onPollingStopped()
                        return Unit
                    }
                    consecutiveFailures = 0
                }
            }
            1 -> {
                val store = target as q3.x_2
                val requireLock = input as Boolean
                // A failed read becomes a read error tagged with the data version
                val result: q3.f0_2 = try {
                    q3.x_2.g(store, requireLock)
                } catch (e: Throwable) {
                    // When a lock is held the version comes from store.h(); otherwise the cached
                    // version is used.
                    q3.a0_2(if (requireLock) store.h().a() else cachedVersion, e)
                }
                return Pair(result, requireLock)
            }
            else -> {
                val store = target as q3.x_2
                val locked = input as Boolean
                val data = store.j()
                val version = if (locked) store.h().a() else cachedVersion
                // A null data value gets the hash 0.
                return q3.c_2(data?.hashCode() ?: 0, version, data)
            }
        }
    }
}
