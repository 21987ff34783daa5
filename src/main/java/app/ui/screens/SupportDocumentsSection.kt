package app.ui.screens

import android.content.Context
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.support.SupportDocument
import app.voice3.DocumentViewModel
import app.voice3.SupportDocumentsState
import app.voice3.uploadPickedDocument
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The documents of one support case, drawn on the case's page: the header with fetch
 * and upload (documentsItem), the upload form with the storage consent (OriginalStorageSection),
 * one row per document in series order (ListRowContent's document rows) and the review comment
 * (DeferredAction 4). Picking the file and the place to save an original go through Android's
 * activity results (SaveClickAction's document types, ActionCallback 5's suggested file name).
 */
@Composable
internal fun ColumnScope.SupportDocumentsSection(caseId: String, caseVersion: Int, onBack: () -> Unit) {
    // Activity-wide, from the activity's Hilt factory: one document list follows the case shown.
    val viewModel: DocumentViewModel = viewModel(LocalContext.current as ComponentActivity)
    val state by viewModel.uiState.collectAsState()
    // A saved case has a new version, which the archive's uploads are checked against: the list is fetched again.
    LaunchedEffect(caseId, caseVersion) { viewModel.openCase(caseId) }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val formOpen = remember(caseId) { mutableStateOf(false) }
    val draftText = remember(caseId) { mutableStateOf("") }
    val agreed = remember(caseId) { mutableStateOf(false) }
    val uploading = remember(caseId) { mutableStateOf(false) }
    val replacing = remember(caseId) { mutableStateOf<SupportDocument?>(null) }
    val pendingUri = remember(caseId) { mutableStateOf<Uri?>(null) }
    val reviewing = remember(caseId) { mutableStateOf<String?>(null) }
    val comment = remember(caseId) { mutableStateOf("") }
    val saving = remember(caseId) { mutableStateOf<SupportDocument?>(null) }
    val saved = remember(caseId) { mutableStateOf<String?>(null) }
    // SaveClickAction's other kinds: a PDF or one of the three image types.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri -> if (uri != null) pendingUri.value = uri }
    // UriHandler: the chosen original is fetched, checked and written where the user chose.
    val saver = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("*/*")) { uri ->
        val document = saving.value
        saving.value = null
        if (uri != null && document != null) scope.launch { saved.value = saveOriginal(viewModel, document, context, uri) }
    }
    val openForm = { document: SupportDocument? ->
        replacing.value = document
        draftText.value = document?.label.orEmpty()
        pendingUri.value = null
        // The storage consent is given for each file anew.
        agreed.value = false
        formOpen.value = true
    }
    documentsItem({ viewModel.loadDocuments() }, state, onBack, { openForm(null) })(this)
    saved.value?.let { Text(it) }
    if (formOpen.value) {
        OriginalStorageBody(draftText, uploading, agreed)
        OutlinedButton(
            onClick = { picker.launch(arrayOf("application/pdf", "image/jpeg", "image/png", "image/webp")) },
            modifier = Modifier.fillMaxWidth().heightIn(min = 56.dp),
            enabled = !uploading.value,
        ) { Text(pendingUri.value?.lastPathSegment?.let { "Vald fil: $it" } ?: "Välj fil") }
        // The form is sent only with a name, a file and the storage consent (FormStateLambda).
        val uri = pendingUri.value
        Button(
            onClick = {
                if (uri != null) {
                    uploading.value = true
                    scope.launch { uploadPickedDocument(viewModel, context, uri, draftText, replacing, agreed, pendingUri, uploading) }
                }
            },
            modifier = Modifier.fillMaxWidth().heightIn(min = 56.dp),
            enabled = agreed.value && draftText.value.isNotBlank() && uri != null && !uploading.value && !state.busy,
        ) { Text(if (replacing.value == null) "Spara original" else "Spara ny version") }
        TextButton({ formOpen.value = false }, enabled = !uploading.value) { Text("Avbryt") }
    }
    val documents = state.documents.sortedWith(SortKeyComparator(2))
    for (index in documents.indices) {
        val document = documents[index]
        DocumentRow(
            documents, index, state,
            { it: SupportDocument -> ActionCallback(5, saver, saving)(it) },
            { it: SupportDocument -> reviewing.value = it.id; comment.value = "" },
            { it: SupportDocument -> openForm(it) },
        )
        if (reviewing.value == document.id) {
            OutlinedTextField(comment.value, { comment.value = it }, Modifier.fillMaxWidth(), label = { Text("Kommentar") }, enabled = !state.busy)
            Button(
                onClick = DeferredAction(viewModel, document, reviewing, comment, 4),
                modifier = Modifier.fillMaxWidth().heightIn(min = 56.dp),
                enabled = !state.busy,
            ) { Text("Spara granskning") }
            TextButton({ reviewing.value = null }) { Text("Avbryt") }
        }
    }
    Text(
        "Arkivgräns: 20 versioner och 20 MB per ärende, 50 MB per konto. " +
            "Original tas bort när ärendet raderas. En hämtad kopia ligger utanför NORDA:s krypterade arkiv.",
        style = MaterialTheme.typography.bodySmall,
    )
}

/** Fetches an original (its size and hash checked) and writes it to the place the user chose. */
private suspend fun saveOriginal(viewModel: DocumentViewModel, document: SupportDocument, context: Context, uri: Uri): String? =
    try {
        val bytes = viewModel.loadDocument(document)
        withContext(Dispatchers.IO) { context.contentResolver.openOutputStream(uri, "wt")?.use { it.write(bytes) } ?: error("Platsen kunde inte öppnas.") }
        "${document.label}: ${bytes.size} byte sparade."
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        viewModel.showError(e.message ?: "Dokumentet kunde inte sparas eller hämtas. Kontrollera anslutningen och hämta igen.")
        null
    }

/** One document: its name, version, hash and size, review, and its three actions. */
@Composable
internal fun DocumentRow(
    items: List<Any?>,
    index: Int,
    acknowledged: Any?,
    state: Any?,
    hasPublishedAncestor: Any?,
    revisionState: Any?,
) {
                // Every element of items must be a SupportDocument for this branch.
                val document = items[index] as SupportDocument
                val documentsState = acknowledged as SupportDocumentsState
                @Suppress("UNCHECKED_CAST")
                val primaryAction = state as (SupportDocument) -> Unit
                @Suppress("UNCHECKED_CAST")
                val reviewAction = hasPublishedAncestor as (SupportDocument) -> Unit
                @Suppress("UNCHECKED_CAST")
                val revisionAction = revisionState as (SupportDocument) -> Unit
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    HorizontalDivider()
                    Text(document.label, style = MaterialTheme.typography.titleMedium)
                    // Size is rounded up to whole kB: 1 byte shows 1 kB, 1024 shows 1 kB, 1025
                    // shows 2 kB.
                    Text("Version ${document.revision} · ${document.sha256.take(10)} · ${(document.sizeBytes + 1023) / 1024} kB")
                    // Only the first ten characters of the review timestamp are shown.
                    Text(document.reviewedAt?.let { "Granskad av dig ${it.take(10)}" } ?: "Inte granskad")
                    if (!document.reviewNote.isBlank()) Text(document.reviewNote)
                    // All three buttons share one enabled flag, so none can be pressed while the
                    // documents state is busy.
                    val enabled = !documentsState.busy
                    // The trailing number tells DelegatingAction which of the three actions the
                    // instance belongs to.
                    DocumentAction(primaryAction, document, 0, enabled, DocumentComposables.primaryActionContent)
                    // Review is only offered for documents without a review timestamp.
                    if (document.reviewedAt == null) DocumentAction(reviewAction, document, 1, enabled, DocumentComposables.reviewActionContent)
                    // Hidden when a newer revision of the same document (its version series) is already listed.
                    if (documentsState.documents.any { it.seriesId == document.seriesId && it.revision > document.revision }) Unit else
                    DocumentAction(revisionAction, document, 2, enabled, DocumentComposables.revisionActionContent)
                }
}

/** One of a document row's three buttons, of one size and one enabled flag. */
@Composable
private fun DocumentAction(
    action: (SupportDocument) -> Unit,
    document: SupportDocument,
    kind: Int,
    enabled: Boolean,
    content: @Composable RowScope.() -> Unit,
) = Button(
    onClick = remember(action, document) { DelegatingAction(action, document, kind) },
    modifier = Modifier.fillMaxWidth().heightIn(min = 56.dp),
    enabled = enabled,
    content = content,
)

/** The upload form's body: the document's name, what storing the original means, the consent. */
@Composable
private fun OriginalStorageBody(draftText: MutableState<String>, locked: MutableState<Boolean>, agreed: MutableState<Boolean>) {
                // Drawn inside the page's own scrolling column, so it needs no scrolling of its own.
                Column(
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    OutlinedTextField(
                        value = draftText.value,
                        onValueChange = remember(draftText) { { value: String -> draftText.value = value } },
                        enabled = !locked.value,
                        label = FieldSlots.label,
                    )
                    Text("Originalet sparas krypterat på ditt VOXA-konto. Det skickas inte till AI eller någon myndighet här. Äldre versioner behålls tills ärendet raderas. Högst 4 MB per fil.")
                    Row(Modifier.toggleable(agreed.value, enabled = !locked.value) { agreed.value = it }) {
                        Checkbox(
                            checked = agreed.value,
                            onCheckedChange = remember { { checked: Boolean -> agreed.value = checked } },
                            enabled = !locked.value,
                        )
                        Text(
                            text = "Jag godkänner att originalet lagras",
                            modifier = Modifier.padding(top = 12.dp),
                        )
                    }
                }
}

/** The document name field's label. */
internal object FieldSlots {
    val label: @Composable () -> Unit = slotOf(LabelTextContent.documentNameLabel)
}

/** The labels of a document row's three buttons. */
internal object DocumentComposables {
    val primaryActionContent: @Composable RowScope.() -> Unit = { Text("Hämta original") }
    val reviewActionContent: @Composable RowScope.() -> Unit = { Text("Granska denna version") }
    val revisionActionContent: @Composable RowScope.() -> Unit = { Text("Lägg till ny version") }
}
