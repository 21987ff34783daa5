/*
 * Builds keyboard actions whose Done action clears focus and, when a keyboard controller is given,
 * also hides the soft keyboard.
 */
package app.ui.screens

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

internal fun dismissingKeyboardActions(
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController? = null,
): KeyboardActions = KeyboardActions(onDone = {
    focusManager.clearFocus()
    keyboardController?.hide()
})
