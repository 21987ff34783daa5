/*
 * Renders one recipient entry: a text label above a full-width call button. The button forwards
 * its click to onEdit and is enabled only while the recipient has no name. The button's label
 * comes from RecipientButtonLabel.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.voice3.CallAssistantUiState

@Composable
private fun RecipientRow(
    name: String?,
    phone: String,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
    state: CallAssistantUiState,
) {
    Column(
        Modifier.padding(horizontal = 18.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // A null name falls back to the phone number with a prefix, so the number is shown only
        // for unnamed recipients.
        Text(name ?: "Mottagare: $phone", style = MaterialTheme.typography.bodyMedium)
        // Only enabled while no named recipient is set
        Button(
            onClick = {
                onEdit()
            },
            modifier = Modifier.fillMaxWidth().heightIn(min = 60.dp),
            enabled = name == null,
            shape = RoundedCornerShape(24.dp),
        ) {
            RecipientButtonLabel(state)
        }
    }
}

@Composable
private fun RecipientButtonLabel(state: CallAssistantUiState) {
    // The label is fixed text and reads nothing from the state it receives.
    Text("Starta samtal")
}
