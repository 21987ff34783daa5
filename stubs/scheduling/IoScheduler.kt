// Stand-in: kotlinx.coroutines' DefaultIoScheduler (Dispatchers.IO) as a context under an invented
// name; every context operation hands on to the real Dispatchers.IO.
package scheduling

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

object IoScheduler : CoroutineContext by Dispatchers.IO
