/*
 * Draws a call prompt with an icon badge, a title and subtitle from the model, and a full-width
 * button whose colors also come from the model. Kind 0 draws the bare content. Any other kind
 * wraps that same content in an elevated, bordered card by calling itself again with kind 0, so
 * there is only one level of nesting. A button press runs onConfirm and then onConfirm2.
 */
package app.ui.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun CallCardContent(
    onConfirm: () -> Unit,
    onConfirm2: () -> Unit,
    message: DynamicHomeCardModel,
    kind: Int
) {
    // Only 0 means the plain layout, and every other value of kind, such as 1 or -1, takes the
    // card branch.
    when (kind) {
        0 -> {
            Column(
                modifier = Modifier.fillMaxWidth().padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The 54 dp badge has a light tertiary tint at 14% alpha behind the icon.
                    Surface(
                        modifier = Modifier.size(54.dp),
                        shape = BadgeShape,
                        color = MaterialTheme.colorScheme.tertiary.copy(alpha = 0.14f)
                    ) {
                        CardIcon(message)
                    }
                    // The weight with fill set to true gives this text column all the row width
                    // left after the 54 dp badge and the 12 dp gap, so long titles wrap here and
                    // do not push the badge out.
                    Column(
                        modifier = Modifier.weight(1f, true),
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            message.title,
                            color = MaterialTheme.colorScheme.onSurface,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.titleMedium
                        )
                        Text(
                            message.subtitle,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
                Button(
                    onClick = remember(onConfirm, onConfirm2) {
                        {
                            // The order is fixed: onConfirm always finishes before onConfirm2
                            // starts.
                            onConfirm()
                            onConfirm2()
                        }
                    },
                    modifier = Modifier.fillMaxWidth().height(60.dp),
                    shape = ControlShape,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = message.buttonColor,
                        contentColor = message.buttonTextColor
                    )
                ) {
                    CardActionLabel(message)
                }
            }
        }

        else -> Card(
            modifier = Modifier.fillMaxWidth(),
            shape = ControlShape,
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
            border = BorderStroke(1.dp, MaterialTheme.colorScheme.tertiary.copy(alpha = 0.3f))
        ) {
            // Calling again with kind 0 ends the recursion, because the 0 branch draws content
            // directly and never calls this function.
            CallCardContent(onConfirm, onConfirm2, message, 0)
        }
    }
}
