/*
 * Lays out a card body inside a column: a header row with a status icon, a fixed title over the
 * summary text, and a cancel icon button, then a full-width stack of three buttons. Most callbacks
 * are passed straight through to their buttons. The first button is the exception: it wraps onEdit
 * and onRemove together in one PairedAction.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

class CaseCard(
    private val disabled: Boolean,
    private val onCancel: () -> Unit,
    private val summary: String,
    private val onEdit: () -> Unit,
    private val onRemove: () -> Unit,
    private val onSave: () -> Unit,
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(9.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // The icon receives the inverse of disabled, so a disabled card shows the icon in
                // its false state.
                AssistantScreens.StatusIcon(Modifier.size(44.dp), !disabled)
                // weight(1f) gives this text column all the width left over after the 44 dp icon
                // and the 56 dp button, which keeps the cancel button at the row's end.
                Column(
                    modifier = Modifier.weight(1f),
                ) {
                    Text(
                        text = "VOXA",
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleSmall,
                    )
                    Text(
                        text = summary,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                // This icon button and the outlined button below both call onCancel, so there are
                // two controls for the same action.
                IconButton(
                    onClick = onCancel,
                    modifier = Modifier.size(56.dp),
                    content = CaseCardSlots.iconButtonContent,
                )
            }
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // remember is keyed on both callbacks, so one PairedAction is reused until either
                // one changes. The constant 3 passed with them is fixed here.
                Button(
                    onClick = remember(onEdit, onRemove) { PairedAction(onEdit, onRemove, 3) },
                    modifier = Modifier.fillMaxWidth().heightIn(min = 56.dp),
                    shape = AssistantScreens.ButtonShape,
                    content = CaseCardSlots.buttonContent,
                )
                // heightIn(min = 56.dp) keeps each stacked button at least 56 dp tall, even with a
                // short label.
                OutlinedButton(
                    onClick = onCancel,
                    modifier = Modifier.fillMaxWidth().heightIn(min = 56.dp),
                    shape = AssistantScreens.ButtonShape,
                    content = CaseCardSlots.outlinedButtonContent,
                )
                // This text button calls onSave directly and does not depend on the disabled flag.
                TextButton(
                    onClick = onSave,
                    modifier = Modifier.fillMaxWidth().heightIn(min = 56.dp),
                    content = CaseCardSlots.textButtonContent,
                )
            }
        }
    }
}
