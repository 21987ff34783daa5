/*
 * Builds the Goal page's call setup and the contact directory picker it opens, both driven by one
 * CallSetupState the page keeps. CallSetup shows the recipient field and the start menu, and its
 * action opens the picker by setting pickerOpen. ContactPicker filters the directory with
 * searchDirectory and passes the state's fields to ContactListContent, whose list contactListItems
 * draws. Picking a number writes it to the recipient, forwards it to the recipient callback and
 * closes the picker.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.contacts.Contact
import app.contacts.ContactDirectory
import app.contacts.ContactMatch
import app.contacts.Municipality
import app.voice.PhoneNumbers
import app.voice3.AutonomyMode
import app.voice3.CallAssistantUiState
import java.time.LocalDate

// The Goal page's call setup (CallSectionContent) and the directory picker it opens
// (ContactListContent): the parts around them that the first commit lost.

/** What the call setup keeps while the Goal page is shown; the recipient starts as the state's. */
internal class CallSetupState(recipient: String) {
    /**
     * Seeded once from the argument. Later edits from the field or the picker overwrite it, and a
     * new state value resets it only if a new CallSetupState is made.
     */
    val recipient = mutableStateOf(recipient)
    /** CallSectionContent's inputState: its find-contact button opens the picker. */
    val pickerOpen = mutableStateOf(false)
    /** CallSectionContent's enabledState: the start button's menu. */
    val menuOpen = mutableStateOf(false)
    /**
     * The picker's search text lives here, so it survives closing the picker and reappears on the
     * next opening.
     */
    val query = mutableStateOf("")
    val municipalityOpen = mutableStateOf(false)
    /** The chosen municipality's name, as the menu stores it. */
    val municipality = mutableStateOf(Municipality.Malmo.name)
    /**
     * The contact whose details are open in the picker. Null shows the list, and picking a number
     * sets it back to null.
     */
    val selected = mutableStateOf<Contact?>(null)
    val sourceError = mutableStateOf<String?>(null)
}

/** The call setup under the goal: recipient (typed or picked from the directory), mode and start. */
@Composable
internal fun CallSetup(uiState: CallAssistantUiState, setup: CallSetupState) {
    // The number comes from the setup state, not from uiState, so the field shows the user's
    // typing at once.
    val number = setup.recipient.value
    // A blank number is not flagged; a typed one must normalize.
    val invalid = number.isNotBlank() && PhoneNumbers.normalizeNumber(number) == null
    // The recipient is the call's (the view model's), and the start menu's
    // items start the calls.
    val actions = LocalCallActions.current
    // The call section gets a copy of uiState with the typed number as its destination, so the
    // start menu hands on what the field shows rather than the view model's stored value.
    CallSectionContent(
        // Inputs wait while the state is loading.
        busy = uiState.isLoading,
        inputState = setup.pickerOpen,
        call = uiState.copy(pstnDestinationE164 = number),
        onPhoneChange = {
            setup.recipient.value = it
            actions?.onRecipientChange?.invoke(it)
        },
        showError = invalid,
        onToggle = {},
        // Without a recipient, "Välj mottagare" opens the directory.
        showAction = PhoneNumbers.normalizeNumber(number) == null,
        onActionClick = { setup.pickerOpen.value = true },
        label = if (invalid) "Kontrollera telefonnumret." else "",
        onAutoSave = {},
        enabledState = setup.menuOpen,
        title = "Starta samtal",
        onConfirm = { actions?.onBridgeCall?.invoke() },
        onConfirm2 = { actions?.conference?.onExecuteStagedSkill?.invoke() },
        onToastClick = { actions?.onOutboundCall?.invoke() },
    )
}

/** The directory picker over the whole page; a picked number becomes the recipient. */
@Composable
internal fun ContactPicker(setup: CallSetupState) {
    val uriHandler = LocalUriHandler.current
    val actions = LocalCallActions.current
    // The state stores the enum's name and valueOf turns it back, which throws on any string that
    // is not an entry's name.
    val municipality = Municipality.valueOf(setup.municipality.value)
    // The arguments are positional in ContactListContent's order. The search results are
    // recomputed on every recomposition from the current query and municipality.
    ContactListContent(
        setup.selected.value,
        setup.query.passed(),
        LocalFocusManager.current,
        LocalSoftwareKeyboardController.current,
        municipality,
        setup.municipality.passed(),
        searchDirectory(setup.query.value, municipality),
        setup.selected.passed(),
        LocalDate.now(),
        { url ->
            // Opening the source (ActionCallback kind 0): an earlier failure is cleared first.
            setup.sourceError.value = null
            // Any exception from opening the link becomes a message on screen and is not rethrown.
            try {
                uriHandler.openUri(url)
            } catch (e: Exception) {
                setup.sourceError.value = "Webbplatsen kunde inte öppnas. Kontrollera att en webbläsare finns på telefonen."
            }
        },
        setup.sourceError.value.orEmpty(),
        { picked ->
            setup.recipient.value = picked
            // The picked number reaches the view model just as typing in the field does. Without
            // provided actions, only the local field changes.
            actions?.onRecipientChange?.invoke(picked)
            // Clearing the selection makes the next opening start at the list, not at this
            // contact's card.
            setup.selected.value = null
            setup.pickerOpen.value = false
        },
        { setup.pickerOpen.value = false },
        setup.municipalityOpen.passed(),
    )()
}

// ContactListContent takes its states as MutableState<Boolean> and hands them on unread.
@Suppress("UNCHECKED_CAST")
private fun MutableState<*>.passed(): MutableState<Boolean> = this as MutableState<Boolean>

/**
 * The directory's entries for [query] in [municipality]: national entries and the municipality's
 * own. Each word left after ContactDirectory.keywords must begin a word of the entry's name,
 * group or matters; the first matter it begins is the match's topic. A query of no such words
 * lists them all.
 */
internal fun searchDirectory(query: String, municipality: Municipality): List<ContactMatch> {
    // Search words are the query's tokens minus the directory's keywords, so a query made only of
    // keywords gives no words and lists every entry in scope.
    val words = ContactDirectory.tokenize(query).filterNot { it in ContactDirectory.keywords }
    // A text matches when any of its tokens starts with any search word, so one word beginning one
    // token is enough. For example, if the query leaves "bo" and a text's tokens are "bostad" and
    // "hyra", the text matches.
    fun begins(text: String) = ContactDirectory.tokenize(text).any { token -> words.any { token.startsWith(it) } }
    // Entries with no scope are national and appear for every municipality; scoped entries appear
    // only for their own municipality.
    return ContactDirectory.contacts
        .filter { it.scope == null || it.scope == municipality }
        .mapNotNull { contact ->
            val topic = contact.matters.firstOrNull { begins(it) }
            when {
                // With no search words, every in-scope entry is kept with a null topic.
                words.isEmpty() -> ContactMatch(contact, null)
                // A matter match keeps the entry with that matter as its topic. An entry matched
                // only by name or group is kept with a null topic.
                topic != null || begins(contact.name + " " + contact.group) -> ContactMatch(contact, topic)
                else -> null
            }
        }
}

/** The picker's close icon (ScreenContentLambda2 kind 0): back to the list while a contact is open. */
@Composable
internal fun ContactListNavigationIcon(selected: Contact?) {
    // The content description follows the selection, so it names either the way back to the list
    // or closing the picker.
    Icon(m8.e_2.r(), if (selected != null) "Till kontaktlistan" else "Stäng kontakter")
}

/**
 * The picker's list (CaseListContent's items): with no contact open, the search field, the
 * municipality menu and the matches (or the empty notice); with one open, its card, opening
 * hours, source and the button that picks its number. The footer spacer ends both.
 */
@Suppress("UNCHECKED_CAST")
internal fun LazyListScope.contactListItems(
    selected: Contact?,
    contacts: List<*>,
    focusManager: FocusManager,
    keyboard: SoftwareKeyboardController?,
    queryState: MutableState<Boolean>,
    menuState: MutableState<Boolean>,
    municipality: Municipality,
    municipalityState: MutableState<Boolean>,
    selection: MutableState<Boolean>,
    today: LocalDate,
    onOpenSource: (String) -> Unit,
    sourceError: String,
    onPick: (String) -> Unit,
) {
    if (selected == null) {
        // The states passed as Boolean are cast back to what they actually hold: here the query, a
        // String; below, the municipality's name.
        val query = queryState as MutableState<String>
        // Pressing search on the keyboard only clears focus and hides the keyboard, because the
        // results already follow each keystroke.
        item {
            OutlinedTextField(
                value = query.value,
                onValueChange = { query.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Sök myndighet eller ärende") },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = {
                    focusManager.clearFocus()
                    keyboard?.hide()
                }),
                singleLine = true,
            )
        }
        item {
            // The municipality menu (FilterMenuContent kind 0; CaseActionLambda kind 2 stores the
            // name and closes the menu).
            Box {
                TextButton(onClick = { menuState.value = true }, modifier = Modifier.heightIn(min = 56.dp)) {
                    Text("Kommun: ${municipality.name}")
                }
                DropdownMenu(expanded = menuState.value, onDismissRequest = { menuState.value = false }) {
                    // A choice stores the entry's name, the form ContactPicker reads back with
                    // valueOf, and then closes the menu.
                    for (option in Municipality.entries) {
                        DropdownMenuItem(
                            text = { Text(option.name) },
                            onClick = {
                                (municipalityState as MutableState<String>).value = option.name
                                menuState.value = false
                            },
                        )
                    }
                }
            }
        }
        // With no matches, the notice is the only row before the footer, since the items call
        // below then adds nothing.
        if (contacts.isEmpty()) {
            item { Text("Ingen kontakt hittades i katalogen. Lokala kontaktuppgifter finns för Malmö och Skåne.") }
        }
        // Rows are keyed by contact id so each row keeps its state as the results change. Two
        // matches sharing an id would make the lazy list throw.
        items(contacts.size, key = { (contacts[it] as ContactMatch).contact.id }) { index ->
            // ListRowContent kind 0: a row opens its contact.
            ListRowContent(contacts, focusManager, keyboard, selection, today, 0)(this, index)
        }
    } else {
        item { ClinicItemContent(selected, 0)(this) }
        item { ClinicItemContent(selected, 1)(this) }
        item { ClinicItemContent(selected, 2)(this) }
        selected.opening?.let { hours -> item { InfoTextContent(hours, 0)(this) } }
        // An empty error string is turned back into null, so the source item shows no error while
        // nothing has failed.
        item { contactSourceItem({ onOpenSource(it.url) }, selected, today, sourceError.ifEmpty { null })(this) }
        // The pick button exists only for a contact whose given data has a phone. Whether it is
        // enabled is decided again below from the directory's own entry.
        if (selected.phone != null) {
            item {
                // CaseActionLambda kind 1: the number is taken again from the directory, and only
                // a checked entry's number that normalizes is picked.
                val number = ContactDirectory.findById(selected.id)?.takeUnless { it.needsReview(today) }
                    ?.phone?.let(PhoneNumbers::normalizeNumber)
                // The button is disabled when the directory no longer has the id, when the entry
                // needs review today, or when its number does not normalize.
                Button(
                    onClick = { number?.let(onPick) },
                    modifier = Modifier.fillMaxWidth().heightIn(min = 60.dp),
                    enabled = number != null,
                ) { Text("Välj nummer") }
            }
        }
    }
    // The footer spacer is added in both branches, so the list always ends with 16 dp of space.
    item { Spacer(Modifier.height(16.dp)) }
}

// CallSectionContent's parts: the phone field's label and placeholder, the control shape, and
// the call-mode, start-menu and action-panel slots, whose drawings did not survive.
internal object CallSectionParts {
    val phoneLabel: @Composable () -> Unit = { Text("Telefonnummer") }
    val phonePlaceholder: @Composable () -> Unit = { Text("t.ex. 0771-524 524") }
}

internal val ControlShape = RoundedCornerShape(24.dp)

@Composable
internal fun CallModeSelector(mode: AutonomyMode, enabled: Boolean, onToggle: (Boolean) -> Unit) {
}

/**
 * The start menu: VOXA's AI call to the recipient, and, for a prepared case, the
 * conference call and the outbound call's check of the route (a dry run); each hands on the
 * recipient's number.
 */
@Composable
internal fun CallMenuItems(
    call: CallAssistantUiState,
    expanded: MutableState<Boolean>,
    onConfirm: () -> Unit,
    onConfirm2: (String) -> Unit,
    onToastClick: (String) -> Unit,
) {
    // The number comes from the call state as handed in and is neither normalized nor checked
    // here.
    val number = call.pstnDestinationE164
    // Every item closes the menu before running its action.
    DropdownMenuItem(
        text = { Text("Ring och lös detta") },
        onClick = {
            expanded.value = false
            onConfirm()
        },
        leadingIcon = { Icon(m8.e_2.z(), null) },
    )
    // The conference and route-check items are disabled without an active case; the first item is
    // always enabled.
    DropdownMenuItem(
        text = { Text("Konferenssamtal") },
        onClick = {
            expanded.value = false
            onConfirm2(number)
        },
        enabled = call.activeCase != null,
    )
    DropdownMenuItem(
        text = { Text("Testa samtalsvägen") },
        onClick = {
            expanded.value = false
            onToastClick(number)
        },
        enabled = call.activeCase != null,
    )
}

/** Without a recipient: "Välj mottagare" opens the directory. */
@Composable
internal fun CallActionPanel(call: CallAssistantUiState, onActionClick: () -> Unit, extra: Any?) {
    TextButton(onClick = onActionClick, modifier = Modifier.fillMaxWidth().heightIn(min = 56.dp)) {
        Text("Välj mottagare", Modifier.weight(1f))
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null)
    }
}
