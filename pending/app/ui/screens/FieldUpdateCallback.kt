/*
 * Writes a value chosen by mode into state and sets the two companion holders: mode 0 takes a
 * String, mode 1 a Uri, and any other mode a FileRecord.
 */
package app.ui.screens

import android.net.Uri
import cases.FileRecord

class FieldUpdateCallback(
    val state: i0.y0_2,
    val flagA: i0.y0_2,
    val flagB: i0.y0_2,
    val mode: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val s = value as String

                state.value = s
                flagA.value = false
                flagB.value = false
            }

            1 -> {
                val uri = value as Uri?

                if (uri != null) {
                    state.value = uri
                    flagA.value = false
                    flagB.value = true
                }
            }

            else -> {
                // A value of any other type makes this cast throw.
                val record = value as FileRecord

                state.value = record
                flagA.value = ""
                flagB.value = false
            }
        }
    }
}
