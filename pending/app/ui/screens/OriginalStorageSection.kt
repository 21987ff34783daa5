/*
 * Supplies dialog content that is driven by three shared states. The confirm button it draws is
 * enabled only while StateValues.isSet reports agreed. Its click builds a StateAction over
 * draftText and locked.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import util.StateValues

// kind 0 draws the confirm button, any other kind the dialog body.
class OriginalStorageSection(
    private val draftText: MutableState<String>,
    private val locked: MutableState<Boolean>,
    private val agreed: MutableState<Boolean>,
    private val kind: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (kind) {
            0 -> {
                TextButton(
                    onClick = remember(draftText, locked) { StateAction(draftText, locked, 8) },
                    enabled = StateValues.isSet(agreed),
                    content = DialogSlots.textButtonContent,
                )
            }
        }
    }
}
