/*
 * Renders the support-case area from the view model's collected state in two modes. With no case
 * selected, it shows errors, notices, a busy bar, the list header, a consent panel, a document
 * picker that feeds analyzeDocument, the optional create form and one card per case, then returns.
 * With a case selected, it shows the header, the editable draft with its status radios, the call
 * preparation preview, the recent events, the linked calls with an inline review for one of them,
 * and the case's documents. All edits go to the view model. Local UI state covers only the consent
 * flag, whether the preview is open and which call is being reviewed.
 */
package app.ui.screens

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.controls.CheckboxRow
import app.support.SupportCallResult
import app.support.SupportCaseHelpers
import app.voice3.SupportCasesUiState
import app.voice3.VoiceProfileViewModel
import java.net.URLConnection

/**
 * The user's support cases on the service backend, under the stored cases of "Mina ärenden": the
 * list with its header (create, refresh), the create form, and the open case's page (its basis,
 * the editable plan, its calls and their review). The pieces are CaseDetailContent's items.
 */
@Composable
internal fun ColumnScope.SupportCasesSection(viewModel: VoiceProfileViewModel, onCaseCall: (Any?, Any?) -> Any?) {
    // collectAsState recomposes this section on every new state the view model emits, so every
    // read below comes from the latest snapshot.
    val state by viewModel.state.collectAsState()
    val case = state.selectedCase
    state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    state.notice?.let { Text(it) }
    if (state.busy) LinearProgressIndicator(Modifier.fillMaxWidth())
    if (case == null) {
        // A letter to analyse into a new case: the consent first, then the picked file's bytes and type.
        val consent = rememberSaveable { mutableStateOf(false) }
        // The busy flag is copied into a remembered state on each composition, so the consent
        // panel can read it as a state object.
        val busy = remember { mutableStateOf(false) }.apply { value = state.busy }
        val context = LocalContext.current
        // The launcher is registered during composition in this branch, so it exists only while
        // the list is shown.
        val picker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            if (uri != null) {
                val resolver = context.contentResolver
                // If the stream cannot be opened, the bytes become an empty array, and
                // analyzeDocument still runs with zero bytes.
                val bytes = resolver.openInputStream(uri)?.use { it.readBytes() } ?: ByteArray(0)
                // The MIME type comes from the content resolver first, then from the file name's
                // extension. If both fail, it is an empty string.
                val type = resolver.getType(uri) ?: URLConnection.guessContentTypeFromName(uri.lastPathSegment.orEmpty()).orEmpty()
                // consent.value is read when the picked file comes back, so the checkbox state at
                // that moment is what gets sent.
                viewModel.analyzeDocument(type, bytes, consent.value)
            }
        }
        // The three lambdas open the create form, reload the list and launch the picker. The
        // picker offers only PDF and JPEG, PNG or WebP images.
        caseListHeaderItem(state, { viewModel.startCreate(true) }, { viewModel.reload(false) }, {
            picker.launch(arrayOf("application/pdf", "image/jpeg", "image/png", "image/webp"))
        })(this)
        // The consent text scrolls on its own, so it needs a bounded height inside this scrolling page.
        Box(Modifier.heightIn(max = 320.dp)) { AiConsentContent(consent, busy, 0)() }
        // editNewCase always takes the title and the summary together, so each field passes the
        // other field's current value along with its own.
        if (state.creating) {
            OutlinedTextField(
                state.newTitle, { viewModel.editNewCase(it, state.newSummary) },
                Modifier.fillMaxWidth(), label = { Text("Rubrik") }, enabled = !state.busy,
            )
            OutlinedTextField(
                state.newSummary, { viewModel.editNewCase(state.newTitle, it) },
                Modifier.fillMaxWidth(), label = { Text("Sammanfattning") }, enabled = !state.busy,
            )
            Button(viewModel::createCase, Modifier.fillMaxWidth().heightIn(min = 56.dp), enabled = !state.busy) { Text("Spara ärendet") }
            OutlinedButton({ viewModel.startCreate(false) }, Modifier.fillMaxWidth().heightIn(min = 56.dp), enabled = !state.busy) { Text("Avbryt") }
        }
        for (item in state.cases) {
            // Cards are disabled while busy or while the create form is open, so no case can be
            // opened in the middle of creating one.
            Card({ viewModel.select(item.id) }, Modifier.fillMaxWidth(), enabled = !state.busy && !state.creating) {
                Text(item.title, style = MaterialTheme.typography.titleMedium)
                // A status code missing from statusLabels is shown raw instead of being hidden.
                Text(SupportCaseHelpers.statusLabels[item.status] ?: item.status)
                Text(item.nextStep.title, style = MaterialTheme.typography.bodySmall)
            }
        }
        // The return keeps list mode and case mode fully apart; nothing below runs without a
        // selected case.
        return
    }
    // Selecting null closes the case and brings back the list.
    caseHeaderItem(state, case, { viewModel.select(null) }, null)(this)
    // Without a draft, only the header shows, because everything below edits the draft.
    val draft = state.draft ?: return
    caseBasisItem(case, draft, state, viewModel::editDraft)(this)
    Text("Nästa steg: ${case.nextStep.title}", style = MaterialTheme.typography.titleMedium)
    Text(case.nextStep.why)
    HorizontalDivider()
    // One radio row per status, in the iteration order of statusLabels. Picking a row copies the
    // draft with that code. The whole row, at least 48 dp high, is the click target, and the
    // RadioButton itself takes no clicks.
    for ((code, label) in SupportCaseHelpers.statusLabels) {
        Row(
            Modifier.fillMaxWidth().heightIn(min = 48.dp)
                .selectable(draft.status == code, enabled = !state.busy, role = Role.RadioButton) { viewModel.editDraft(draft.copy(status = code)) },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RadioButton(draft.status == code, null, enabled = !state.busy)
            Text(label)
        }
    }
    // Each field writes a copy of the draft with one property changed; isDraftChanged then decides
    // whether saving is possible.
    OutlinedTextField(draft.goal, { viewModel.editDraft(draft.copy(goal = it)) }, Modifier.fillMaxWidth(), label = { Text("Mitt mål") })
    OutlinedTextField(
        draft.plannedAction, { viewModel.editDraft(draft.copy(plannedAction = it)) }, Modifier.fillMaxWidth(),
        label = { Text("Min valda åtgärd") },
    )
    OutlinedTextField(draft.dueDate, { viewModel.editDraft(draft.copy(dueDate = it)) }, Modifier.fillMaxWidth(), label = { Text("Sista datum") })
    CheckboxRow(draft.deadlineConfirmed, "Bekräftat datum", !state.busy) { viewModel.editDraft(draft.copy(deadlineConfirmed = it)) }
    OutlinedTextField(draft.notes, { viewModel.editDraft(draft.copy(notes = it)) }, Modifier.fillMaxWidth(), label = { Text("Anteckningar") })
    // Saving is possible only when the draft differs and nothing is running.
    Button(viewModel::saveDraft, Modifier.fillMaxWidth().heightIn(min = 56.dp), enabled = state.isDraftChanged && !state.busy) {
        Text("Spara ärendet")
    }
    // Before a call about this case (ScreenSectionLambda's last kind): the analysis' questions and why
    // it can't be prepared yet; the preview shows what the call takes along (SwitchingContent 11/12)
    // and, confirmed (LambdaAdapter 3 and 2), hands the case and its text to the route's check.
    HorizontalDivider()
    Text("Inför samtalet", Modifier.semantics { heading() }, style = MaterialTheme.typography.titleLarge)
    case.analysis?.questions?.forEach { Text(it) }
    if (state.isDraftChanged) Text("Spara planen innan du förbereder samtalet.")
    if (case.analysis != null && !case.analysisReviewed) Text("Granska tolkningen och spara först.")
    // Only false counts as switched off. When support is unconfirmed (null), nothing is shown
    // here.
    if (state.caseCallsAvailable == false) {
        Text("Nya ärendekopplade samtal är avstängda på servern just nu. Samtal som redan är kopplade kan du fortfarande hämta och granska, och du kan spara din plan.")
    }
    // The preview flag is keyed on the case id, so opening another case starts with the preview
    // closed. Because it is saveable, it survives configuration changes.
    var previewing by rememberSaveable(case.id) { mutableStateOf(false) }
    // Opening the preview also fetches the linked calls. canPrepareCall alone decides whether this
    // button is enabled.
    Button({ previewing = true; viewModel.loadCalls() }, Modifier.fillMaxWidth().heightIn(min = 60.dp), enabled = state.canPrepareCall) {
        Text("Förbered samtal")
    }
    if (previewing) {
        // buildSummary runs again on every composition while the preview is open, so the text
        // always follows the case as it now stands.
        val preparation = SupportCaseHelpers.buildSummary(case)
        Text("Uppgifter till samtalet", Modifier.semantics { heading() }, style = MaterialTheme.typography.titleMedium)
        Text(preparation.text)
        if (preparation.truncated) {
            Text(
                "Underlaget är långt. Bara texten ovan (4 000 tecken) följer med. Korta anteckningarna om något viktigt saknas. Originalet finns kvar i ärendet.",
                color = MaterialTheme.colorScheme.error,
            )
        }
        Text("Nästa vy visar din samtalsplan och ditt röstval. Inget samtal startar förrän du själv trycker på Ring.")
        // The three server states work like this: false blocks case calls, null when not busy
        // means support could not be confirmed, and only true enables the continue button below.
        if (state.caseCallsAvailable == false) {
            Text("Samtal kopplade till ärenden är inte aktiverade på servern ännu. Din plan är sparad. Vanliga samtal finns kvar på Hem.")
        } else if (state.caseCallsAvailable == null && !state.busy) {
            Text("Serverns stöd för ärendekopplade samtal kunde inte bekräftas. Stäng och hämta aktuell version för att försöka igen.")
        }
        // The preview is closed before the case and the preview text are handed to onCaseCall, so
        // coming back shows the page without it.
        Button(
            { previewing = false; onCaseCall(case, preparation.text) },
            Modifier.fillMaxWidth().heightIn(min = 56.dp),
            enabled = state.canPrepareCall && state.caseCallsAvailable == true,
        ) { Text("Fortsätt") }
        OutlinedButton({ previewing = false }, Modifier.fillMaxWidth().heightIn(min = 56.dp)) { Text("Stäng") }
    }
    // The case's history and its calls (CaseHistoryContent): the latest ten events, newest first,
    // then the calls to review; an empty list is told only once the calls were fetched.
    HorizontalDivider()
    Text("Händelser", Modifier.semantics { heading() }, style = MaterialTheme.typography.titleLarge)
    // takeLast then reversed lists the last ten events newest last-in first. With 25 events, items
    // 25 down to 16 are shown.
    for (event in case.events.takeLast(10).reversed()) {
        // An unknown kind gets a generic label instead of being skipped.
        val label = when (event.kind) {
            "interpreted" -> "Dokumentet tolkades"
            "call_linked" -> "Samtalet kopplades till ärendet"
            "updated" -> "Ärendet uppdaterades"
            "created" -> "Ärendet skapades"
            "call_result_received" -> "Samtalsresultat att granska"
            "call_result_reviewed" -> "Samtalsresultatet granskades"
            else -> "Sparad händelse"
        }
        // Only the first ten characters of the time are shown, which for an ISO-8601 timestamp is
        // its date.
        Text("$label · ${event.at.take(10)}")
    }
    HorizontalDivider()
    Text("Samtalsresultat", Modifier.semantics { heading() }, style = MaterialTheme.typography.titleLarge)
    if (case.pendingCallReviews > 0) Text("${case.pendingCallReviews} samtal behöver granskas.")
    // Fetching is blocked while the draft has unsaved edits, as well as while busy.
    OutlinedButton(viewModel::loadCalls, Modifier.fillMaxWidth().heightIn(min = 56.dp), enabled = !state.busy && !state.isDraftChanged) {
        Text("Hämta kopplade samtal")
    }
    // callsLoaded tells "not fetched yet" apart from "fetched and empty", so the empty message
    // never shows before a fetch.
    if (state.callsLoaded && state.callResults.isEmpty()) Text("Inga kopplade samtal ännu.")
    // The reviewed call is keyed on the case id and version, so a new version of the case closes
    // any open review.
    var reviewing by rememberSaveable(case.id, case.version) { mutableStateOf<String?>(null) }
    for (call in state.callResults) {
        // Only the call whose id matches reviewing is open. Opening another replaces it, so at
        // most one review form shows.
        CallResultRow(call, state, reviewing == call.callId, { reviewing = call.callId }, { reviewing = null }, viewModel)
    }
    // The case's documents and their originals.
    HorizontalDivider()
    // The documents section gets the case id and version; its callback deselects the case.
    SupportDocumentsSection(case.id, case.version) { viewModel.select(null) }
}

/** One call of the open case: its outcome and, when opened, the review of its transcript. */
@Composable
private fun CallResultRow(
    call: SupportCallResult,
    state: SupportCasesUiState,
    open: Boolean,
    onOpen: () -> Unit,
    onClose: () -> Unit,
    viewModel: VoiceProfileViewModel,
) {
    Text("Samtal till ${call.destination}", style = MaterialTheme.typography.titleMedium)
    // Any state outside these five reads as unconfirmed.
    Text(
        when (call.state) {
            "completed" -> "Avslutat samtal"
            "no_answer" -> "Inget svar"
            "busy" -> "Upptaget"
            "failed" -> "Samtalet misslyckades"
            "canceled" -> "Avbrutet"
            else -> "Slutstatus är inte bekräftad"
        },
    )
    if (call.reviewed) Text("Din granskning: ${call.reviewNotes}")
    // A closed row offers only the review button. It needs one of the five final states, so any
    // other state, an unknown one included, keeps it disabled.
    if (!open) {
        // Only calls in a final state can be reviewed.
        val ended = call.state in listOf("completed", "failed", "busy", "no_answer", "canceled")
        Button(onOpen, Modifier.fillMaxWidth().heightIn(min = 56.dp), enabled = ended && !state.busy) {
            Text("Granska samtalet och välj nästa steg")
        }
        return
    }
    // The form state is keyed on the call id and created only while the row is open. Notes start
    // from any earlier review notes, while the next step and the confirmation start empty, so
    // reviewing a call again must be confirmed again.
    var notes by remember(call.callId) { mutableStateOf(call.reviewNotes) }
    var nextStep by remember(call.callId) { mutableStateOf("") }
    var reviewed by remember(call.callId) { mutableStateOf(false) }
    Text("Transkriptionen kan innehålla fel. Ett avslutat samtal är inte ett beslut från mottagaren.")
    if (call.transcript.isEmpty()) Text("Ingen transkription finns sparad. Skriv bara det du själv vet.")
    if (call.transcriptTruncated) Text("Transkriptionen är ofullständig.")
    for (line in call.transcript) {
        // Any role other than assistant or user_instruction is shown as the other party.
        val speaker = when (line.role) {
            "assistant" -> "VOXA"
            "user_instruction" -> "Din instruktion"
            else -> "Motpart"
        }
        Text("$speaker: ${line.text}")
    }
    OutlinedTextField(notes, { notes = it }, Modifier.fillMaxWidth(), enabled = !state.busy, label = { Text("Mina kontrollerade anteckningar") }, minLines = 3)
    OutlinedTextField(nextStep, { nextStep = it }, Modifier.fillMaxWidth(), enabled = !state.busy, label = { Text("Mitt nästa steg (valfritt)") })
    CheckboxRow(reviewed, "Jag har granskat underlaget och mina anteckningar", !state.busy) { reviewed = it }
    // Saving needs the box ticked and non-blank notes; the next step may stay empty.
    Button(
        { viewModel.reviewCall(call, notes, nextStep) },
        Modifier.fillMaxWidth().heightIn(min = 56.dp),
        enabled = reviewed && notes.isNotBlank() && !state.busy,
    ) { Text("Spara granskning") }
    // Cancel only calls onClose. Once the row closes, the remembered notes, next step and
    // confirmation leave composition and are lost.
    OutlinedButton(onClose, Modifier.fillMaxWidth().heightIn(min = 56.dp)) { Text("Avbryt") }
}
