/*
 * Draws a card for a scanned letter or a spoken intent. It has a header with an animation and a
 * status line, a progress bar while work runs, an optional error heading, then the result's
 * summary, points, deadline, phone number and action buttons. All state comes through the
 * constructor, so the card holds none of its own and redraws from whatever the caller passes. One
 * onAction callback backs both the call button and the save button, so the caller decides what the
 * action does.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.bridge.model.ContextualIntentResult
import app.bridge.model.IntentSource
import app.ui.screens.AssistantScreens.OwlAnimation

internal class DocumentCardContent(
    private val isProcessing: Boolean,
    private val heading: String?,
    private val letter: ContextualIntentResult?,
    private val onAction: () -> Unit,
    private val processingText: String,
) {
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                OwlAnimation(Modifier.size(42.dp), isProcessing)
                Column(Modifier.weight(1F)) {
                    Text("ORVENA", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
                    // The status line is chosen in this order: processing first, then a present
                    // result labelled by its source, then a request for more information. For
                    // example, processing with a processingText of only spaces falls back to the
                    // generic working text, because blank text is rejected.
                    Text(
                        if (isProcessing) {
                            processingText.takeIf(String::isNotBlank) ?: "Arbetar..."
                        } else if (letter != null) {
                            // This when is used as a value and has no else, so it must cover every
                            // IntentSource case, and a new source needs its own branch here. When
                            // there is no sender or contact, each branch shows a generic label
                            // instead.
                            when (letter.source) {
                                IntentSource.DocumentScan -> letter.senderOrContact?.let { "Scannat brev från $it" }
                                    ?: "Scannat brev"

                                IntentSource.SpokenIntent -> letter.senderOrContact?.let { "Förberett samtal till $it" }
                                    ?: "Talad avsikt"
                            }
                        } else {
                            "Behöver lite mer information"
                        },
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            if (isProcessing) {
                LinearProgressIndicator(
                    Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.primary,
                    trackColor = MaterialTheme.colorScheme.primaryContainer
                )
            }
            // The heading uses the error color and appears only when not processing, so an old
            // message is hidden while new work runs.
            heading?.takeIf { !isProcessing }
                ?.let {
                    Text(
                        it,
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            letter?.let {
                Text(
                    it.summaryTitle,
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.bodyMedium
                )
                if (it.matterPoints.isNotEmpty()) {
                    Column(verticalArrangement = Arrangement.spacedBy(5.dp)) {
                        it.matterPoints.forEach { point ->
                            Text(
                                "- $point",
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                    }
                }
                it.deadline?.takeIf { deadline -> deadline.isNotBlank() }
                    ?.let { deadline -> DetailRow("Sista datum", deadline) }
                it.phoneNumberE164?.takeIf { value -> value.isNotBlank() }
                    ?.let { value -> DetailRow("Telefon", value) }
                // callReady is true only for a non-null, non-blank E.164 number, the same test
                // that decides whether the phone row above appears.
                val callReady = it.phoneNumberE164?.isNotBlank() == true
                Button(
                    onClick = onAction,
                    enabled = callReady,
                    modifier = Modifier.fillMaxWidth()
                ) { Text("Ring ORVENA") }
                // Without a callable number, the call button stays visible but disabled, and this
                // save button is added; it calls the same onAction as the call button.
                if (!callReady) OutlinedButton(
                    onClick = onAction,
                    modifier = Modifier.fillMaxWidth()
                ) { Text("Spara underlag") }
            }
        }
    }
}
