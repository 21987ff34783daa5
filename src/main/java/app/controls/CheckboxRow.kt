/*
 * Draws a checkbox and its label as one full-width row that is at least 56dp tall. The row's
 * toggleable modifier is the only click handler, so a tap anywhere on the row reports the flipped
 * value to onCheckedChange once.
 */
package app.controls

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

/** A checkbox with its label; the whole row toggles, so the label is what a reader clicks. */
@Composable
fun CheckboxRow(checked: Boolean, label: String, enabled: Boolean, onCheckedChange: (Boolean) -> Unit) {
    // heightIn(min = 56.dp) keeps the tap target at least 56dp tall even when the label is one
    // short line.
    Row(
        Modifier.fillMaxWidth().heightIn(min = 56.dp)
            .toggleable(value = checked, enabled = enabled, role = Role.Checkbox, onValueChange = onCheckedChange),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With onCheckedChange = null the Checkbox takes no clicks of its own, so a tap toggles
        // once through the row rather than twice.
        Checkbox(checked = checked, onCheckedChange = null, enabled = enabled)
        Text(label)
    }
}
