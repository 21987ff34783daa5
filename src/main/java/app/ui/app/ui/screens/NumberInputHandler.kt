/*
 * Passes a chosen number to onNumber unless readOnly, then closes the dialog by setting showDialog
 * to false in either case.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class NumberInputHandler(
    private val readOnly: Boolean,
    private val onNumber: (String) -> Unit,
    private val showDialog: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(number: String) {
        if (!readOnly) {
            onNumber(number)
        }
        showDialog.value = false
    }
}
