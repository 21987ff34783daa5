/*
 * Renders the given text in one of several layouts chosen by kind: phone hours with a header and a
 * footnote, a weighted row cell, muted text, a voice row with icons, or centred text.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

class InfoTextContent(
    val text: String,
    val kind: Int
) {

    @Composable
    operator fun invoke(item: Any) {
        when (kind) {
            0 -> {
                Text(
                    text = "Ordinarie telefontider",
                    style = MaterialTheme.typography.titleSmall
                )
                Text(text = text)
                Text(
                    text = "Avvikelser och helgdagar: se källan.",
                    style = MaterialTheme.typography.bodySmall
                )
            }

            1 -> {
                // Here item must be a RowScope or the cast throws, and weight(1f) lets the text
                // take the row's leftover width.
                Text(text = text, modifier = with(item as RowScope) { Modifier.weight(1f) })
            }

            2 -> {
                Text(text = text, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }

            3 -> {
                // The leading icon has no content description, so accessibility services skip it,
                // while the trailing icon is announced.
                Icon(
                    imageVector = l1.c_2.Z(),
                    contentDescription = null
                )
                Spacer(modifier = Modifier.width(8.dp))
                // The text is prefixed and clipped to one line with an ellipsis, and weight makes
                // it fill the space between the two icons.
                Text(
                    text = "Röst: $text",
                    modifier = with(item as RowScope) { Modifier.weight(1f) },
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Icon(
                    imageVector = f7.a_2.o(),
                    contentDescription = "Visa röster"
                )
            }

            4 -> {
                // Kind 4 and any other kind both render centred text.
                Text(text = text, textAlign = TextAlign.Center)
            }

            else -> {
                Text(text = text, textAlign = TextAlign.Center)
            }
        }
    }
}
