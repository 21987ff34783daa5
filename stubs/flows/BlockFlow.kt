// Stand-in: the flow { } builder's SafeFlow under an invented name; hands on to the real flow { }.
package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class BlockFlow<T>(block: suspend FlowCollector<T>.() -> Unit) : Flow<T> by flow(block)
