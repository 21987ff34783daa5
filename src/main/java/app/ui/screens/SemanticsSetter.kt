package app.ui.screens

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString

/**
 * Semantics block that sets the state description, the role when [hasChecked] is set,
 * and the text when one is given.
 */
class SemanticsSetter(
    private val stateDescription: String,
    private val text: String?,
    private val hasChecked: Boolean,
    private val checked: Boolean
) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Properties that are not set here keep whatever value the receiver already had.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.stateDescription = stateDescription
        // Role does not depend on the checked value itself: a checkable control is always a Checkbox.
        if (hasChecked) receiver.role = Role.Checkbox
        // When text is null, no text semantics are set at all, rather than an empty string.
        if (text != null) receiver.text = AnnotatedString(text)
    }
}
