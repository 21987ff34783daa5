/*
 * Renders one part of a clinic entry from a single Contact, and kind picks which part: the name as
 * a heading, the phone with an optional note, the joined matters, or a label text.
 */
package app.ui.screens

import app.contacts.Contact
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

class ClinicItemContent(
    val clinic: Contact,
    val kind: Int
) {

    @Composable
    operator fun invoke(item: Any) {
        when (kind) {
            0 -> {
                // Heading semantics let accessibility services treat the name as a heading when
                // navigating.
                Text(
                    text = clinic.name,
                    modifier = Modifier.semantics { heading() },
                    style = MaterialTheme.typography.headlineSmall
                )
            }

            1 -> {
                val contact = clinic
                // A null phone renders as an empty string rather than being skipped.
                Text(
                    text = contact.phone.orEmpty(),
                    style = MaterialTheme.typography.titleMedium
                )
                // The note line appears only when note is non-null.
                contact.note?.let { note ->
                    Text(
                        text = note,
                        modifier = Modifier.padding(top = 12.dp),
                        style = MaterialTheme.typography.titleLarge
                    )
                }
            }

            2 -> {
                // Matters are joined with a middle dot, e.g. [a, b] gives "a · b", and an empty
                // list gives empty text.
                Text(text = clinic.matters.joinToString(" · "))
            }

            else -> {
                // Any kind other than 0 to 2 lands here, and the label depends only on whether
                // note is null.
                Text(
                    text = if (clinic.note == null) {
                        "Öppna Hitta vård"
                    } else {
                        "Öppna officiell källa"
                    }
                )
            }
        }
    }
}
