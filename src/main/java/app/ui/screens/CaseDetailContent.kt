/*
 * Builds Compose content lambdas for a support-case screen, a documents screen, a backup section
 * and a contact source entry. Each function takes state and callbacks and returns a lambda that
 * the caller runs inside a ColumnScope or LazyItemScope, so the caller decides placement. The
 * functions hold no state of their own. Enabled flags come from the busy and creating fields of
 * the passed state, and user actions go back out only through the callbacks.
 */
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
import app.bridge.model.SignedIn
import app.contacts.Contact
import app.controls.CheckboxRow
import app.support.SupportCase
import app.support.SupportCaseDraft
import app.voice3.SupportCasesUiState
import app.voice3.SupportDocumentsState
import java.net.URI
import java.time.LocalDate

/**
 * Back stays usable unless a case is being created. The open button appears only when onOpen is
 * non-null, and it sends the same case_ the header shows.
 */
internal fun caseHeaderItem(
    state: SupportCasesUiState,
    case_: SupportCase,
    onBack: () -> Unit,
    onOpen: ((SupportCase) -> Unit)?,
): @Composable ColumnScope.() -> Unit = {
    TextButton(onClick = onBack, modifier = Modifier.heightIn(min = 56.dp), enabled = !state.creating) {
        Text("Tillbaka")
    }
    Text(case_.title, modifier = Modifier.semantics { heading() }, style = MaterialTheme.typography.headlineSmall)
    Text("Sparad version ${case_.version}", style = MaterialTheme.typography.bodySmall)
    if (onOpen != null) {
        // All three of creating, busy and savingDraft must be false for this button, so busy being
        // true on its own already disables it.
        OutlinedButton(
            onClick = { onOpen(case_) },
            modifier = Modifier.fillMaxWidth().heightIn(min = 56.dp),
            enabled = !state.creating && !state.busy && !state.savingDraft,
        ) { Text("\u00d6ppna") }
    }
}

/**
 * When case_.analysis is null, everything after the summary is left out, including the review
 * checkbox.
 */
internal fun caseBasisItem(
    case_: SupportCase,
    draft: SupportCaseDraft,
    state: SupportCasesUiState,
    onDraftChanged: (SupportCaseDraft) -> Unit,
): @Composable ColumnScope.() -> Unit = {
    HorizontalDivider()
    Text("Underlag", modifier = Modifier.semantics { heading() }, style = MaterialTheme.typography.titleLarge)
    Text(case_.summary)
    val analysis = case_.analysis
    if (analysis != null) {
        // Each optional analysis line is shown only when its value is non-null. Absent values
        // leave no gap or placeholder.
        analysis.sender?.let { Text("Avs\u00e4ndare enligt brevet: $it") }
        // Matching is on the exact string, so only "yes" and "no" are recognised. Any other value,
        // including "Yes" or an empty string, gets the unclear label.
        Text(
            "\u00c5tg\u00e4rd enligt tolkningen: " + when (analysis.actionRequired) {
                "yes" -> "Ja"
                "no" -> "Nej"
                else -> "Oklart"
            },
        )
        analysis.deadlineText?.let { Text("Tidsuppgift i brevet: $it") }
        analysis.deadlineQuote?.let { Text("Citat om datum: $it") }
        analysis.consequenceQuote?.let { Text("Citat om konsekvens: $it") }
        // The checkbox passes a copy of draft with only analysisReviewed changed. The tick shown
        // follows whatever draft the caller passes back in on the next composition.
        CheckboxRow(
            draft.analysisReviewed,
            "Jag har j\u00e4mf\u00f6rt tolkningen med originalet",
            !state.creating,
            { checked -> onDraftChanged(draft.copy(analysisReviewed = checked)) },
        )
    }
}

/**
 * The open count takes every case whose status is not "done", so waiting cases are counted in both
 * figures. For statuses done, waiting and new, this shows 2 open and 1 waiting.
 */
internal fun caseListHeaderItem(
    state: SupportCasesUiState,
    onCreate: () -> Unit,
    onRefresh: () -> Unit,
    onUpload: () -> Unit,
): @Composable ColumnScope.() -> Unit = {
    Text("Mina \u00e4renden", modifier = Modifier.semantics { heading() }, style = MaterialTheme.typography.headlineSmall)
    val open = state.cases.count { it.status != "done" }
    val waiting = state.cases.count { it.status == "waiting" }
    Text("$open \u00f6ppna \u00b7 $waiting v\u00e4ntar p\u00e5 svar")
    val enabled = !state.creating
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // With weight(1f), the create button takes the width left after the refresh button is
        // measured at its own size.
        Button(onClick = onCreate, modifier = Modifier.weight(1f).heightIn(min = 56.dp), enabled = enabled) {
            Text("Skapa \u00e4rende")
        }
        OutlinedButton(onClick = onRefresh, modifier = Modifier.heightIn(min = 56.dp), enabled = enabled) {
            Text("Uppdatera")
        }
    }
    OutlinedButton(onClick = onUpload, modifier = Modifier.fillMaxWidth().heightIn(min = 56.dp), enabled = enabled) {
        Text("Ladda upp brev")
    }
}

/**
 * Nothing here checks a busy state, so save and restore are always enabled. The two buttons split
 * the row evenly through equal weights.
 */
internal fun backupContent(
    onSaveCopy: () -> Unit,
    onRestore: () -> Unit,
    signedIn: SignedIn?,
    onAccountBackup: () -> Unit,
): @Composable ColumnScope.() -> Unit = {
    Text(
        "Du kan spara en lokal kopia eller \u00e5terst\u00e4lla den senaste lokala s\u00e4kerhetskopian.",
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodySmall,
    )
    Spacer(Modifier.height(10.dp))
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
        Button(onClick = onSaveCopy, modifier = Modifier.weight(1f)) { Text("Spara kopia") }
        OutlinedButton(onClick = onRestore, modifier = Modifier.weight(1f)) { Text("\u00c5terst\u00e4ll") }
    }
    // Account backup is only offered when signed in.
    if (signedIn != null) {
        Spacer(Modifier.height(10.dp))
        OutlinedButton(onClick = onAccountBackup, modifier = Modifier.fillMaxWidth()) { Text("Kopia i kontot") }
    }
}

/**
 * Fetching needs a selected case, and uploading needs an owner. While busy, both of these and the
 * back button are disabled.
 */
internal fun documentsItem(
    onLoadDocuments: (Boolean) -> Unit,
    state: SupportDocumentsState,
    onBack: () -> Unit,
    onUploadOriginal: () -> Unit,
): @Composable ColumnScope.() -> Unit = {
    val loading = state.busy
    val caseSelected = state.caseId != null
    val accountId = state.owner
    TextButton(onClick = onBack, modifier = Modifier.heightIn(min = 56.dp), enabled = !loading) { Text("Tillbaka") }
    Text(
        "Dokument och versioner",
        modifier = Modifier.semantics { heading() },
        style = MaterialTheme.typography.headlineSmall,
    )
    if (loading) {
        // The progress bar is shown only while state.busy is true.
        LinearProgressIndicator(Modifier.fillMaxWidth())
    }
    state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    if (accountId == null) {
        Text("Logga in f\u00f6r att \u00f6ppna dina dokument.")
    }
    Button(
        onClick = { onLoadDocuments(true) },
        modifier = Modifier.fillMaxWidth().heightIn(min = 56.dp),
        enabled = caseSelected && !loading,
    ) { Text("H\u00e4mta dokument") }
    OutlinedButton(
        onClick = onUploadOriginal,
        modifier = Modifier.fillMaxWidth().heightIn(min = 56.dp),
        enabled = accountId != null && !loading,
    ) { Text("Ladda upp original") }
    if (caseSelected && state.documents.isEmpty()) {
        // The check does not look at busy, so this message also shows during a fetch until
        // documents arrive. With no case selected, it is never shown.
        Text("Inga original \u00e4r sparade i detta \u00e4rende. Tidigare AI-analyser inneh\u00e5ller inte originalfilen.")
    }
}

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
        // The warning depends on needsReview with the caller's today date. The select button below
        // stays enabled either way.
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
