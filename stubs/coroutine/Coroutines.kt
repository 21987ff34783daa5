// Stand-ins: kotlinx.coroutines' GlobalScope and launch under the invented names
// the application's start-up code uses.
package coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** GlobalScope. */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
object ApplicationScope : CoroutineScope by GlobalScope

object CoroutineLauncher {
    /** launch$default: bit 2 of [defaults] leaves the start mode at its default. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launch(scope: CoroutineScope, context: CoroutineContext, block: Any, defaults: Int): Job =
        scope.launch(context, block = block as suspend CoroutineScope.() -> Unit)
}
