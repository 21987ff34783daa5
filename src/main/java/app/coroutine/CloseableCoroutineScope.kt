/*
 * A CoroutineScope over a given context that can be closed, where closing cancels the context's
 * Job and with it every coroutine launched in this scope.
 */
package app.coroutine

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class CloseableCoroutineScope(private val context: CoroutineContext) :
    AutoCloseable, CoroutineScope {

    /** Cancels the job held by the coroutine context. */
    override fun close() {
        coroutineContext.cancel()
    }

    override val coroutineContext: CoroutineContext
        get() = context

}
