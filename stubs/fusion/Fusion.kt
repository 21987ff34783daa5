// Stand-ins: kotlinx.coroutines' FusibleFlow, its fuse() and ChannelFlowOperatorImpl under invented
// names; all of them come down to the real flowOn(context).
package fusion

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

interface MergeableFlow<T> : Flow<T>

object MergeableFlowDefaults {
    /**
     * Capacity, overflow and mask are ignored; only the context applies, unlike the real fuse.
     */
    @JvmStatic
    fun <T> merge(flow: MergeableFlow<T>, context: CoroutineContext, capacity: Int, overflow: Any?, mask: Int): Flow<T> = flow.flowOn(context)
}

class ContextSwitchFlow<T>(flow: Flow<T>, context: CoroutineContext, capacity: Int, overflow: Any?, mask: Int) : Flow<T> by flow.flowOn(context)
