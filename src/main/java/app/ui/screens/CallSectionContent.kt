/*
 * Emits the call setup controls straight into the caller's layout without a container of its own,
 * so the caller decides how they are arranged. The phone field shows call.pstnDestinationE164 and
 * sends edits only through onPhoneChange, so its text changes only when the caller updates call.
 * Two MutableState flags are shared with the caller: inputState, which the contact button sets to
 * true, and enabledState, which opens and closes the dropdown menu. The region label and the
 * action panel appear only when their conditions hold.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.phone.PhoneRegions
import app.voice3.CallAssistantUiState

@Composable
fun CallSectionContent(
    busy: Boolean,
    inputState: MutableState<Boolean>,
    call: CallAssistantUiState,
    onPhoneChange: (String) -> Unit,
    showError: Boolean,
    onToggle: (Boolean) -> Unit,
    showAction: Boolean,
    onActionClick: () -> Unit,
    label: String,
    onAutoSave: () -> Unit,
    enabledState: MutableState<Boolean>,
    title: String,
    onConfirm: () -> Unit,
    onConfirm2: (String) -> Unit,
    onToastClick: (String) -> Unit
) {
    Text(
        text = "Skriv vem NOVI ska ringa och vad som ska lösas. NOVI pratar med mottagaren, lyssnar på svaret och fortsätter samtalet åt dig.",
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodyMedium
    )
    Spacer(Modifier.height(12.dp))
    // This only ever sets inputState to true, and the caller has to reset it.
    Button(
        onClick = remember(inputState) { { inputState.value = true } },
        modifier = Modifier.fillMaxWidth().heightIn(min = 56.dp),
        enabled = !busy,
        shape = ControlShape,
        content = ButtonLambdas.findContactButton
    )
    // Region matched from the entered number, if any
    val region = PhoneRegions.forNumber(call.pstnDestinationE164)
    // If the number matches no region, the label is left out and the spacer below comes right
    // after the contact button.
    if (region != null) {
        Text(
            region.label,
            modifier = Modifier.padding(top = 8.dp),
            style = MaterialTheme.typography.titleSmall
        )
    }
    Spacer(Modifier.height(10.dp))
    OutlinedTextField(
        value = call.pstnDestinationE164,
        onValueChange = onPhoneChange,
        modifier = Modifier.fillMaxWidth(),
        enabled = !busy,
        label = CallSectionParts.phoneLabel,
        placeholder = CallSectionParts.phonePlaceholder,
        supportingText = {
            Text(
                label,
                color = if (showError) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurfaceVariant
            )
        },
        isError = showError,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
        singleLine = true,
        shape = ControlShape
    )
    Spacer(Modifier.height(10.dp))
    CallModeSelector(call.autonomyMode, !busy, onToggle)
    Spacer(Modifier.height(12.dp))
    // The Box makes the button the anchor for the dropdown, so the menu opens at the button.
    Box {
        Button(
            onClick = remember(onAutoSave, enabledState) {
                {
                    onAutoSave()
                    enabledState.value = true
                }
            },
            modifier = Modifier.fillMaxWidth().height(60.dp),
            enabled = !busy,
            shape = ControlShape
        ) {
            Text(title)
        }
        DropdownMenu(
            expanded = enabledState.value,
            onDismissRequest = remember(enabledState) { { enabledState.value = false } }
        ) {
            CallMenuItems(call, enabledState, onConfirm, onConfirm2, onToastClick)
        }
    }
    Spacer(Modifier.height(12.dp))
    if (showAction) {
        // The third argument is passed as null here.
        CallActionPanel(call, onActionClick, null)
    }
}
