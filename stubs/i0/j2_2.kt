// Stand-ins: State and MutableState under their obfuscated names; StateBox hands on to a real
// snapshot state, so reads in composition are tracked as usual.
package i0

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

interface j2_2<T> : State<T>

interface y0_2<T> : j2_2<T>, MutableState<T>

class StateBox<T>(private val state: MutableState<T>) : y0_2<T>, MutableState<T> by state
