// Stand-in: kotlinx.coroutines' Dispatchers under the invented name ServiceFactory reads;
// `dispatcher` is the real Dispatchers.Default.
package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object DispatcherHolder {
    @JvmField
    val dispatcher: CoroutineDispatcher = Dispatchers.Default
}
