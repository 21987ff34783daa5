/*
 * Renders one support call as a row of a lazy list: the object itself is the item content, so the
 * list passes in a row index and the row reads the call at that position from calls. Each row
 * shows the destination, a Swedish status label mapped from the call's state string, an optional
 * duration, warnings for a missing carrier confirmation and a truncated transcript, any review
 * notes, and a full-width action button. The button's click handler is a FormStateResetAction
 * built from the call and the five shared state holders.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.support.SupportCallResult
import app.voice3.SupportCasesUiState

/**
 * The five MutableState fields are star-projected, so this class cannot read or write them; it
 * only forwards them to FormStateResetAction.
 */
class CallDetailContent(
    val calls: List<SupportCallResult>,
    val state: SupportCasesUiState,
    val callState: MutableState<*>,
    val expandedState: MutableState<*>,
    val transcriptState: MutableState<*>,
    val reviewState: MutableState<*>,
    val dateState: MutableState<*>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within calls.indices, or the lookup throws IndexOutOfBoundsException;
        // scope is not used.
        val call = calls[index]
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("Samtal till ${call.destination}", style = MaterialTheme.typography.titleMedium)
            // Matching is exact and case-sensitive, so any other value, such as "Completed", gets
            // the unconfirmed label.
            val status = when (call.state) {
                "completed" -> "Avslutat samtal"
                "no_answer" -> "Inget svar"
                "busy" -> "Upptaget"
                "failed" -> "Samtalet misslyckades"
                "canceled" -> "Avbrutet"
                else -> "Slutstatus är inte bekräftad"
            }
            Text(status)
            // The duration line is left out when durationSeconds is null; otherwise the value is
            // converted with toInt before display.
            call.durationSeconds?.let {
                Text("Operatörens samtalslängd: ${it.toInt()} sekunder")
            }
            if (!call.carrierConfirmed) Text("Slutrapport från operatören saknas ännu.")
            if (call.transcriptTruncated) Text(
                "Endast en del av transkriptionen finns sparad.",
                color = MaterialTheme.colorScheme.error,
            )
            // Notes are shown only when reviewed is true, so notes on an unreviewed call stay
            // hidden.
            if (call.reviewed) Text("Din granskning: ${call.reviewNotes}")
            // The action is only offered for calls in a final state while the screen is idle.
            val ended = !state.busy && !state.canSave() && !state.error &&
                call.state in listOf("completed", "failed", "busy", "no_answer", "canceled")
            // The final states listed above are the same five that have their own labels, so any
            // call with the unconfirmed label gets a disabled button.
            Button(
                onClick = remember(callState, call, expandedState, transcriptState, reviewState, dateState) {
                    FormStateResetAction(
                        call,
                        callState,
                        expandedState,
                        transcriptState,
                        reviewState,
                        dateState,
                    )
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 56.dp),
                enabled = ended,
                content = CallDetailComposables.callActionContent,
            )
            // The divider ends every row, including the last.
            HorizontalDivider()
        }
    }
}
