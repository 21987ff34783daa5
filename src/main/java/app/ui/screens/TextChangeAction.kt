/*
 * Serves as one change callback for many input fields, where kind chooses how the incoming value
 * is cast and written into the shared state. Most text kinds trim with take, so at kind 9 a
 * 100-character string stores its first 80 characters. Kinds 21 and 23 instead ignore input that
 * is too long, so 101 characters at kind 21 leave the state unchanged. A value of the wrong type
 * throws ClassCastException at the cast.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.stateDescription
import app.support.SupportCase

class TextChangeAction(
    private val state: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> state.value = (value as String).take(200)
            1 -> state.value = value as Boolean
            2 -> state.value = (value as String).take(120)
            3 -> state.value = (value as String).take(180)
            4 -> state.value = (value as String).take(120)
            5 -> state.value = (value as String).take(128)
            6 -> state.value = (value as String).take(500)
            7 -> state.value = (value as String).take(200)
            8 -> state.value = (value as String).take(200)
            9 -> state.value = (value as String).take(80)
            10 -> state.value = value as String
            11 -> state.value = value as Boolean
            // This stores only the case id, not the SupportCase itself.
            12 -> state.value = (value as SupportCase).id
            13 -> state.value = value as Boolean
            14 -> state.value = value as String
            15 -> state.value = value as String
            16 -> state.value = value as Boolean
            17 -> state.value = value as String
            18 -> state.value = value as String
            19 -> state.value = value as Boolean
            20 -> state.value = value as Boolean
            21 -> {
                if ((value as String).length <= 100) state.value = value
            }

            22 -> state.value = value as Boolean
            23 -> {
                if ((value as String).length <= 1200) state.value = value
            }

            24 -> state.value = value as Boolean
            // Unlike the other kinds, this reads the state as a Boolean and writes to the
            // semantics receiver instead, so it works as a semantics block.
            25 -> {
                // Expanded/collapsed description for accessibility
                val description = if (state.value as Boolean) "Utfälld" else "Hopfälld"
                (value as SemanticsPropertyReceiver).stateDescription = description
            }

            else -> state.value = value as Boolean
        }
    }
}
