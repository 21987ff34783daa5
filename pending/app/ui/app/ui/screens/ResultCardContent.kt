/*
 * Builds a card's content as a ColumnScope lambda: a header row with an avatar, a title beside a
 * recording indicator, the caller's message and a forward arrow, then an optional progress bar.
 * The two flags work together: showProgress adds the bar, and either showProgress or isLocked
 * switches the indicator off. The header's nested Row and Column place the text between the avatar
 * and the arrow.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The returned lambda does not use its ColumnScope receiver; everything sits in its own inner
 * Column, padded 16dp with 12dp gaps.
 */
fun ResultCardContent(
    message: String,
    showProgress: Boolean,
    isLocked: Boolean
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Fixed 62dp avatar whose shape and content are shared values, not parameters of this
            // function.
            Surface(
                modifier = Modifier.size(62.dp),
                shape = AvatarShape,
                color = MaterialTheme.colorScheme.tertiaryContainer,
                content = AvatarContent
            )
            // weight(1f) gives this text column all the width left after the avatar and arrow, so
            // a long message wraps instead of pushing the arrow off the card.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Only active while nothing is being processed and the card is not locked
                    RecordingIndicator(Modifier.size(30.dp), !isLocked && !showProgress)
                    Text(
                        text = "Berätta för VOXA",
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleMedium
                    )
                }
                // The message is shown as given, in the smaller muted style under the title.
                Text(
                    text = message,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // Decorative arrow: with a null contentDescription, accessibility services skip it.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary
            )
        }
        // No progress value is passed, so the bar is indeterminate; while it shows, the recording
        // indicator above is inactive.
        if (showProgress) {
            LinearProgressIndicator(
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.primary,
                trackColor = MaterialTheme.colorScheme.primaryContainer
            )
        }
    }
}
