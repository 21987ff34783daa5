/*
 * Builds a suspending body that drives the alpha Animatable to full opacity. It starts the body on
 * the caller's continuation and returns its result or the suspension marker.
 */
package j5

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The splash's fade-in: the content fades in over a short moment, or appears at once when motion
 * is reduced.
 */
class b0_2(
    private val reduceMotion: Boolean,
    private val alpha: Animatable<Float, AnimationVector1D>,
    private val completion: Continuation<*>?,
) : Function2<Any?, Continuation<Any?>, Any?> {
    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? {
        val body: suspend () -> Any? = {
            if (reduceMotion) {
                // snapTo jumps straight to 1 with no frames in between.
                alpha.snapTo(1f)
            } else {
                // Runs a 600 ms tween with tween's default easing; the call suspends until the
                // value reaches 1 or the animation is interrupted.
                alpha.animateTo(1f, tween(600))
            }
            Unit
        }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }
}
