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
    /**
     * Both kinds share the same states, so the confirm button and dialog body stay in sync.
     */
    @Composable
    override fun invoke() {
        when (kind) {
            0 -> {
                TextButton(
                    onClick = remember(draftText, locked) { StateAction(draftText, locked, 8) },
                    enabled = !StateValues.isSet(agreed),
                    content = DialogSlots.textButtonContent,
                )
            }
            else -> {
                // Scrolling keeps the checkbox reachable when the long notice and field don't fit
                // the dialog.
                val scrollState = rememberScrollState()
                Column(
                    modifier = Modifier.verticalScroll(scrollState),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    OutlinedTextField(
                        value = draftText.value,
                        onValueChange = remember(draftText) { { value: String -> draftText.value = value } },
                        enabled = !locked.value,
                        label = FieldSlots.label,
                    )
                    Text("Originalet sparas krypterat på ditt VOXA-konto. Det skickas inte till AI eller någon myndighet här. Äldre versioner behålls tills ärendet raderas. Högst 4 MB per fil.")
                    Row {
                        Checkbox(
                            checked = agreed.value,
                            onCheckedChange = remember { { checked: Boolean -> agreed.value = checked } },
                            enabled = !locked.value,
                        )
                        Text(
                            text = "Jag godkänner att originalet lagras",
                            modifier = Modifier.padding(top = 12.dp),
                        )
                    }
                }
            }
        }
    }
}
