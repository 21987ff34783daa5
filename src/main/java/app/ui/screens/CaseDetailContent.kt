package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Button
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
import app.voice3.SupportDocumentsState

/**
 * The fetch button passes true to the document loader and needs a selected case. Upload needs only
 * an account, so the two buttons can be enabled independently.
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
        // The progress bar is shown only while loading, and the back, fetch and upload buttons
        // stay disabled for that whole time.
        LinearProgressIndicator(Modifier.fillMaxWidth())
    }
    state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    if (accountId == null) {
        // Without an account id the upload button below is disabled, and this line tells the user
        // why.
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
        // This notice appears only once a case is selected, so an empty originals list is not
        // explained before there is a case to look in.
        Text("Inga original \u00e4r sparade i detta \u00e4rende. Tidigare AI-analyser inneh\u00e5ller inte originalfilen.")
    }
}
