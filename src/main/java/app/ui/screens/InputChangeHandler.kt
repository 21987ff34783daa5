/*
 * Stores an incoming value into valueState and then closes the dialog by setting dialogOpen to
 * false. Kind 0 expects text and keeps only its first 40 characters, while other kinds expect a
 * Uri.
 */
package app.ui.screens

import android.net.Uri
import androidx.compose.runtime.MutableState

class InputChangeHandler(
    val valueState: MutableState<Any?>,
    val dialogOpen: MutableState<Boolean>,
    val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(
        p1: Any?
    ) {
        when (this.kind) {
            0 -> {
                // Keep at most 40 characters
                valueState.value = (p1 as String).take(40)
                dialogOpen.value = false
            }

            else -> {
                valueState.value = p1 as Uri
                dialogOpen.value = false
            }
        }
    }
}
