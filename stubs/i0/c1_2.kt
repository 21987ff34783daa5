// Stand-in: MutableIntState under its obfuscated name (g reads it, h writes it); IntStateBox
// hands on to a real snapshot int state.
package i0

import androidx.compose.runtime.MutableIntState

interface c1_2 : MutableIntState {
    fun g(): Int = intValue

    fun h(value: Int) {
        intValue = value
    }
}

class IntStateBox(private val state: MutableIntState) : c1_2, MutableIntState by state
