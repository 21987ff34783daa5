// Stand-ins: Dispatchers.IO under the invented names the application's start-up code uses.
package dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/** A dispatcher that hands each block on to the real one. */
class Dispatcher(private val target: CoroutineDispatcher) : CoroutineDispatcher() {
    override fun isDispatchNeeded(context: CoroutineContext) = target.isDispatchNeeded(context)
    override fun dispatch(context: CoroutineContext, block: Runnable) = target.dispatch(context, block)
}

/** The context start-up work runs in: Dispatchers.IO. */
object LaunchContext : CoroutineContext by Dispatchers.IO
