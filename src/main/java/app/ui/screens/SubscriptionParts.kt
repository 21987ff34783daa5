/*
 * Small pieces of the subscription screen: a heading, label-value rows, usage meters and a date
 * trimmer. UsageMeter emits its label, bar and figures straight into the caller's layout rather
 * than into a column of its own, so it belongs inside one. formatDate keeps the first ten
 * characters, so a timestamp shaped like YYYY-MM-DDThh:mm:ssZ becomes YYYY-MM-DD, and a shorter
 * string comes back whole.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import app.voice3.CallAssistantUiState

// The subscription screen's building blocks (SubscriptionContent, subscriptionContent).

/** The subscription screen's heading; the plans and the membership follow in its section. */
@Composable
internal fun SubscriptionHeader(state: CallAssistantUiState) {
    // The heading semantics let screen readers treat the title as the start of the screen's
    // content.
    Text("Medlemskap", Modifier.semantics { heading() }, style = MaterialTheme.typography.headlineSmall)
}

/** One label and its value on a line, as the subscription summary lists plan, status and expiry. */
@Composable
internal fun SummaryRow(label: String, value: String) {
    // SpaceBetween pushes the label to the left edge and the value to the right edge.
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant)
        Text(value)
    }
}

/** A usage meter: the share of the period's allowance used, with the figures the usage record reports. */
@Composable
internal fun UsageMeter(label: String, used: Int, included: Int, remaining: Int, unit: String) {
    Text(label, style = MaterialTheme.typography.titleSmall)
    // With no allowance the bar stays empty instead of dividing by zero.
    LinearProgressIndicator({ if (included > 0) used.toFloat() / included else 0f }, Modifier.fillMaxWidth())
    // remaining is shown exactly as passed in and is not worked out from used and included. For
    // example, used 3, included 10, remaining 7 and unit min give "3 av 10 min använt · 7 min
    // kvar".
    Text("$used av $included $unit använt · $remaining $unit kvar", style = MaterialTheme.typography.bodySmall)
}

/** The date part of an ISO-8601 timestamp, as the subscription summary shows its expiry. */
internal fun formatDate(iso: String): String = iso.take(10)
