/*
 * Draws a call start panel from a state snapshot and from values worked out before construction.
 * invoke composes Content through runIn, and Content uses those values to decide what shows and
 * whether the call button is enabled.
 */
package app.ui.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.voice3.CallAssistantUiState

/**
 * CallStartPanel's surface content (its body was lost): the call's status while one runs, the
 * number VOXA will ring, why a call can't start yet, and "Ring", which runs onStart only when
 * nothing blocks it. Without [motion] the reason shows and goes without animation.
 */
class f1_2(
    private val blockedReason: String?,
    private val normalizedNumber: String?,
    private val motion: Boolean,
    private val onStart: Function0<*>,
    private val state: CallAssistantUiState,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        runIn((composer as i0.p_2).composer) { Content() }
        return Unit
    }

    @Composable
    private fun Content() {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            val call = state.bridgeRealCall
            // Shown while the call is active or preparing; the second argument is true only in the
            // preparing case, when the call is not yet active.
            if (call.active || call.state == "preparing") CallStatusRow(call.statusLabel, !call.active)
            // A typed number that does not normalize is the invalid one.
            PhoneNumberHint(normalizedNumber, state.pstnDestinationE164.isNotBlank() && normalizedNumber == null)
            if (motion) {
                // orEmpty lets the text keep rendering, empty, while the reason animates out after
                // blockedReason has turned null.
                AnimatedVisibility(blockedReason != null) { Reason(blockedReason.orEmpty()) }
            } else if (blockedReason != null) {
                Reason(blockedReason)
            }
            // Enabled exactly when nothing blocks the call. onStart is wrapped because it is typed
            // Function0<*>, and its result is dropped.
            Button({ onStart() }, Modifier.fillMaxWidth().height(60.dp), enabled = blockedReason == null) { Text("Ring") }
        }
    }

    @Composable
    private fun Reason(text: String) {
        Text(text, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
    }
}
