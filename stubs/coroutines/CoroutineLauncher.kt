// Stand-in: kotlinx.coroutines' CoroutineScope() and SupervisorJob() under the invented names
// ServiceFactory calls; hands on to the real coroutines library.
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

object CoroutineLauncher {
    @JvmStatic
    fun createScope(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    @JvmStatic
    fun newJob(): CompletableJob = SupervisorJob()
}
