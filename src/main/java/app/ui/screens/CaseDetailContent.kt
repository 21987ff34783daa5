package app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.contacts.Contact
import java.net.URI
import java.time.LocalDate

// Lazy list item showing where a contact number was found, with a button that opens that source.
internal fun contactSourceItem(
    onSelect: (Contact) -> Unit,
    contact: Contact,
    today: LocalDate,
    error: String?,
): @Composable LazyItemScope.() -> Unit = {
    Text("K\u00e4lla: ${URI(contact.url).host}", style = MaterialTheme.typography.titleSmall)
    Text("Kontrollerad ${contact.lastChecked}", style = MaterialTheme.typography.bodyMedium)
    if (contact.needsReview(today)) {
        // This warning is shown only when the contact needs review as of the given date.
        Text(
            "Uppgiften beh\u00f6ver granskas igen. Nummer kan inte v\u00e4ljas fr\u00e5n denna post.",
            modifier = Modifier.padding(top = 8.dp),
            color = MaterialTheme.colorScheme.error,
        )
    }
    OutlinedButton(
        onClick = { onSelect(contact) },
        modifier = Modifier.fillMaxWidth().padding(top = 12.dp).heightIn(min = 56.dp),
    ) { ClinicItemContent(contact, 3)(this) }
    if (error != null) {
        // A failure to open the source is shown below the button that tried it.
        Text(error, color = MaterialTheme.colorScheme.error)
    }
}
