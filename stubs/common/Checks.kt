// Stand-in: CoroutineContext.plus under the invented name ServiceFactory calls.
package common

import kotlin.coroutines.CoroutineContext

object Checks {
    @JvmStatic
    fun combine(first: CoroutineContext, second: CoroutineContext): CoroutineContext = first.plus(second)
}
