/*
 * Renders one of two blocks of a phone-number entry in a lazy list, and which constructor ran
 * decides kind. The FocusManager constructor sets kind 0, which shows a picker button, the number
 * field, a matching contact's name and an error line. The other constructor sets kind 1, which
 * shows a submit button and a secondary button. The fields are untyped and mean different things
 * for each kind, so flag, onSubmit, callback, message and email must hold what invoke casts them
 * to, or a ClassCastException is thrown.
 */
package app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import app.contacts.ContactDirectory

class PhoneNumberField {
    val kind: Int
    val enabled: Boolean
    val flag: Any?
    val validNumber: String?
    val onSubmit: Any?
    val callback: Any?
    val message: MutableState<*>
    val email: MutableState<*>

    /**
     * In kind 1, message must hold a Boolean and email a String, because the submit check reads
     * them that way.
     */
    constructor(
        enabled: Boolean,
        flag: Boolean?,
        validNumber: String?,
        onSubmit: (String?) -> Unit,
        callback: () -> Unit,
        message: MutableState<*>,
        email: MutableState<*>
    ) {
        kind = 1
        this.enabled = enabled
        this.flag = flag
        this.validNumber = validNumber
        this.onSubmit = onSubmit
        this.callback = callback
        this.message = message
        this.email = email
    }

    /**
     * The focus manager and keyboard are stored in flag and onSubmit, and callback must be a
     * MutableState<Boolean> for the picker.
     */
    constructor(
        enabled: Boolean,
        validNumber: String?,
        focusManager: FocusManager,
        keyboard: SoftwareKeyboardController?,
        message: MutableState<*>,
        email: MutableState<*>,
        callback: MutableState<*>
    ) {
        kind = 0
        this.enabled = enabled
        this.validNumber = validNumber
        this.flag = focusManager
        this.onSubmit = keyboard
        this.message = message
        this.email = email
        this.callback = callback
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(item: LazyItemScope) {
        when (kind) {
            0 -> {
                val focusManager = flag as FocusManager
                val keyboard = onSubmit as SoftwareKeyboardController?
                val picker = callback as MutableState<Boolean>
                // Clicking only sets the picker state to true.
                f0.t2_2.i(
                    onClick = { picker.value = true },
                    modifier = Modifier.fillMaxWidth().heightIn(min = 56.dp),
                    enabled = enabled,
                    content = PhoneEntryLabels.topButtonLabel
                )
                // Flags an error only when the text is non-blank and validNumber is null, e.g.
                // "070" with no valid number; an empty field is never flagged.
                val showError = (message.value as String).isNotBlank() && validNumber == null
                // Each edit stores the new text and resets email to null, and Done clears focus
                // and hides the keyboard when one was provided.
                f0.n4_2.a(
                    value = message.value as String,
                    onValueChange = {
                        (message as MutableState<String>).value = it
                        (email as MutableState<String?>).value = null
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = enabled,
                    label = PhoneEntryLabels.fieldLabel,
                    isError = showError,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Phone,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(onDone = {
                        focusManager.clearFocus()
                        keyboard?.hide()
                    }),
                    singleLine = true
                )
                // The lookup runs on each recomposition with the raw text, and a name is shown
                // only for a non-null match.
                val match = ContactDirectory.findByNumber(message.value as String)
                if (match != null) {
                    Text(text = match.name, style = MaterialTheme.typography.titleSmall)
                }
                if ((message.value as String).isNotBlank() && validNumber == null) {
                    Text(
                        text = "Kontrollera telefonnumret.",
                        color = MaterialTheme.colorScheme.error
                    )
                }
            }

            else -> {
                val submit = onSubmit as (String?) -> Unit
                // Enabled only if enabled is true, flag is exactly true (null fails), message
                // holds true, and email is blank or validNumber is set; e.g. email "x" with
                // validNumber null disables the button.
                val canSubmit = enabled && (flag as Boolean?) == true && (message.value as Boolean) &&
                    ((email.value as String).isBlank() || validNumber != null)
                // The click passes validNumber, which can be null when email is blank.
                f0.t2_2.b(
                    onClick = { submit(validNumber) },
                    modifier = Modifier.fillMaxWidth().heightIn(min = 60.dp),
                    enabled = canSubmit,
                    content = PhoneEntryLabels.confirmButtonLabel
                )
                f0.t2_2.l(
                    onClick = callback as () -> Unit,
                    modifier = Modifier.fillMaxWidth().heightIn(min = 56.dp),
                    content = PhoneEntryLabels.secondaryButtonLabel
                )
            }
        }
    }
}
