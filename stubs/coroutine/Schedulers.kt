// Stand-ins: kotlinx.coroutines' Dispatchers.Default and the Job context key under the invented
// names flowOn's inlined checks use.
package coroutine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

object Schedulers {
    @JvmField
    val DEFAULT: CoroutineDispatcher = Dispatchers.Default
}

typealias TaskKey = Job.Key
