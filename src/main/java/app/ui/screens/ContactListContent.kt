/*
 * Renders the contact picker: a top row with a close button and a heading, a divider, then a lazy
 * list whose items come from contactListItems. What the close button does depends on whether a
 * contact is selected: it clears the selection or calls onDismiss. All remaining constructor
 * values are forwarded as they are to contactListItems inside the lazy column, and the layout here
 * only frames that list.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.contacts.Contact
import app.contacts.Municipality
import java.time.LocalDate

class ContactListContent(
    private val selectedContact: Contact?,
    private val queryState: MutableState<Boolean>,
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?,
    private val municipality: Municipality,
    private val municipalityState: MutableState<Boolean>,
    private val contacts: List<*>,
    private val selectionState: MutableState<Boolean>,
    private val today: LocalDate,
    private val onOpenSource: (String) -> Unit,
    private val sourceError: String,
    private val onPick: (String) -> Unit,
    private val onDismiss: () -> Unit,
    private val menuState: MutableState<Boolean>,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        Column {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With a contact open, close goes back to the list; only from the list does it
                // dismiss the picker. Keyed on all three captured values so a new contact or
                // callback is never bypassed by a stale lambda.
                val onClose = remember(selectedContact, selectionState, onDismiss) {
                    {
                        if (selectedContact != null) (selectionState as MutableState<Any?>).value = null
                        else onDismiss()
                    }
                }
                // The fixed 56.dp size gives the close button a steady touch target whatever icon
                // is drawn inside it.
                IconButton(
                    onClick = onClose,
                    modifier = Modifier.size(56.dp),
                ) {
                    // The icon receives selectedContact, the same value that picks which branch
                    // onClose takes.
                    ContactListNavigationIcon(selectedContact)
                }
                Text(
                    text = "Hitta kontakt",
                    modifier = Modifier.weight(1f).padding(vertical = 12.dp).semantics { heading() },
                    style = MaterialTheme.typography.titleLarge,
                )
            }
            HorizontalDivider()
            // weight(1f) makes the list fill the column height left below the header row and
            // divider. The test tag lets UI tests find the list.
            LazyColumn(
                modifier = Modifier.weight(1f).testTag("authority-contact-list"),
                contentPadding = PaddingValues(20.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // The list receives the same selectionState holder that onClose clears, so the
                // list and the close button work on one shared selection state.
                contactListItems(
                    selectedContact,
                    contacts,
                    focusManager,
                    keyboardController,
                    queryState,
                    menuState,
                    municipality,
                    municipalityState,
                    selectionState,
                    today,
                    onOpenSource,
                    sourceError,
                    onPick,
                )
            }
        }
    }

}
