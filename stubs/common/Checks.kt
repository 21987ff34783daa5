// Stand-in: Dagger's Preconditions.checkNotNullFromProvides and CoroutineContext.plus under the
// invented names ServiceFactory calls.
package common

import kotlin.coroutines.CoroutineContext

object Checks {
    @JvmStatic
    fun <T : Any> requireProvided(value: T): T = dagger.internal.Preconditions.checkNotNullFromProvides(value)

    @JvmStatic
    fun combine(first: CoroutineContext, second: CoroutineContext): CoroutineContext = first.plus(second)
}
