package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.bridge.model.ControlPlaneEntitlement
import app.bridge.model.ControlPlaneSubscription
import app.bridge.model.ControlPlaneUsage
import app.bridge.model.SignedIn
import app.contacts.Contact
import app.controls.CheckboxRow
import app.support.SupportCase
import app.support.SupportCaseDraft
import app.voice3.SupportCasesUiState
import app.voice3.SupportDocumentsState
import java.net.URI
import java.time.LocalDate

// Lazy list item showing where a contact number was found and letting the user pick it.
internal fun contactSourceItem(
    onSelect: (Contact) -> Unit,
    contact: Contact,
    today: LocalDate,
    error: String?,
): @Composable LazyItemScope.() -> Unit = {
    Text("K\u00e4lla: ${URI(contact.sourceUrl).host}", style = MaterialTheme.typography.titleSmall)
    Text("Kontrollerad ${contact.checkedAt}", style = MaterialTheme.typography.bodyMedium)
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
    ) { Text(contact.number) }
    if (error != null) {
        // Any selection error is shown below the number button that triggered it.
        Text(error, color = MaterialTheme.colorScheme.error)
    }
}

