/*
 * Wraps a suspending scroll to the top of the given ScrollState as a raw two-argument coroutine
 * function. invoke starts it on the caller's continuation and returns either its result or the
 * suspension marker.
 */
package f0

import androidx.compose.foundation.ScrollState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The onboarding's step effect (kind 4): each new step starts scrolled to the top. */
class r7_2(
    private val scrollState: ScrollState,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : Function2<Any?, Continuation<Any?>, Any?> {
    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? {
        val body: suspend () -> Any? = {
            scrollState.animateScrollTo(0)
            Unit
        }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }
}
