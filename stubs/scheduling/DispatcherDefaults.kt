// Stand-in: kotlinx.coroutines' DefaultIoScheduler under an invented name; `dispatcher` is the
// real Dispatchers.IO, which DataStore's default scope runs on.
package scheduling

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object DispatcherDefaults {
    @JvmField
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
}
