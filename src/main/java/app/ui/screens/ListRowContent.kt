/*
 * Renders one row of a lazy list in one of two layouts chosen by kind: 0 draws a contact match,
 * and any other value hands the raw constructor arguments to DocumentRow. The untyped fields mean
 * different things for each kind. For 0, items holds ContactMatch values, while acknowledged,
 * state, hasPublishedAncestor and revisionState carry the focus manager, keyboard controller,
 * selection holder and the date used as today. Tapping a contact row runs a remembered
 * ValueSetterAction given the focus manager, keyboard, contact and selection.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import app.contacts.ContactMatch
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import app.support.SupportDocument
import app.voice3.SupportDocumentsState
import java.time.LocalDate

/**
 * Because every field is Any?, a mismatch between kind and the argument types shows up only as a
 * cast failure when a row is composed.
 */
class ListRowContent(
    val items: List<Any?>,
    val acknowledged: Any?,
    val state: Any?,
    val hasPublishedAncestor: Any?,
    val revisionState: Any?,
    val kind: Int,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // kind is fixed per instance, so every row drawn by one instance uses the same layout.
        when (kind) {
            0 -> {
                // These casts are checked only at composition time; a null or differently typed
                // value throws there.
                val match = items[index] as ContactMatch
                val contact = match.contact
                val focusManager = acknowledged as FocusManager
                val keyboard = state as SoftwareKeyboardController
                // Because of type erasure this cast verifies only that the value is a
                // MutableState, not its type argument.
                val selection = hasPublishedAncestor as MutableState<Any>
                val today = revisionState as LocalDate
                Column(modifier = Modifier.fillMaxWidth()) {
                    // Keyed on the contact and the three collaborators, so the handler survives
                    // recomposition of the same row and is rebuilt when a different contact
                    // occupies this index.
                    val onSelect = remember(focusManager, keyboard, selection, contact) {
                        ValueSetterAction(focusManager, keyboard, contact, selection)
                    }
                    // clickable comes before padding, so the whole padded row is the tap target.
                    // heightIn comes after the padding, so the 56dp minimum applies inside the
                    // 12dp padding and the row is at least 80dp tall.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(onClick = onSelect)
                            .padding(vertical = 12.dp)
                            .heightIn(min = 56.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // weight(1f) gives the text column all width the arrow icon does not use,
                        // so long text stays beside the icon.
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.spacedBy(4.dp),
                        ) {
                            Text(contact.name, style = MaterialTheme.typography.titleMedium)
                            Text(
                                contact.group,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodyMedium,
                            )
                            // The topic line appears only when matchedTopic is non-null.
                            match.matchedTopic?.let { Text("Ämne: $it", style = MaterialTheme.typography.bodySmall) }
                            // The warning is judged against the date passed in, not a clock read
                            // here, so it changes only when the caller supplies a new date.
                            if (contact.needsReview(today)) Text(
                                "Kontaktuppgiften behöver kontrolleras",
                                color = MaterialTheme.colorScheme.error,
                            )
                        }
                        // With a null contentDescription, accessibility services treat the arrow
                        // as decorative, and the row's text carries its meaning.
                        Icon(
                            Icons.AutoMirrored.Filled.KeyboardArrowRight,
                            contentDescription = null,
                            modifier = Modifier.padding(start = 8.dp),
                        )
                    }
                    HorizontalDivider()
                }
            }
            else -> DocumentRow(items, index, acknowledged, state, hasPublishedAncestor, revisionState)
        }
    }
}
