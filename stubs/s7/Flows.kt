// Stand-ins: kotlinx.coroutines' MutableStateFlow (s7.l0_2, created by b, its internal updateState
// as i) and FlowCollector (s7.i) under obfuscated names; the state hands on to a real MutableStateFlow.
package s7

import kotlinx.coroutines.flow.MutableStateFlow

class l0_2(initial: Any?) : MutableStateFlow<Any?> by MutableStateFlow(initial) {
    /** Sets [update] when the value is [expected], or in any case when [expected] is null. */
    fun i(expected: Any?, update: Any?): Boolean = if (expected == null) { value = update; true } else compareAndSet(expected, update)

    companion object {
        @JvmStatic
        fun b(initial: Any?) = l0_2(initial)
    }
}

typealias i<T> = kotlinx.coroutines.flow.FlowCollector<T>
