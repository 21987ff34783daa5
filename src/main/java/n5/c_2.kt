/*
 * Starts a suspending body on the caller's continuation. The body waits until the lifecycle
 * reaches at least RESUMED and then runs once. Either finish is invoked, or the introShown flag is
 * set before the announcement, so a relaunched effect finds the flag set and stays silent.
 */
package n5

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withStateAtLeast
import app.support.UserSettings
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The splash's lifecycle effect. Once the screen is resumed: when the intro is not to be shown
 * the splash finishes at once; otherwise its welcome is announced once to screen-reader users and
 * the splash waits for the continue button.
 */
@Suppress("UNUSED_PARAMETER")
class c_2(
    private val lifecycleOwner: androidx.lifecycle.LifecycleOwner,
    private val showIntro: Boolean,
    reduceMotion: Boolean,
    private val finish: Function0<*>,
    private val introShown: i0.y0_2<Any?>,
    private val announcer: m5.g_2,
    settings: UserSettings,
    completion: Continuation<*>?,
) : Function2<Any?, Continuation<Any?>, Any?> {
    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? {
        val body: suspend () -> Any? = {
            lifecycleOwner.lifecycle.withStateAtLeast(Lifecycle.State.RESUMED) {
                if (!showIntro) {
                    finish.invoke()
                } else if (introShown.value != true) {
                    introShown.value = true
                    announcer.announce("VOXA. Vi tar en sak i taget.")
                }
            }
            Unit
        }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }
}
