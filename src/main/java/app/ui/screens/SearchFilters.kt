/*
 * Builds the search screen's filter chips and its saved-search rows. FilterRow is invoked with a
 * composer and, depending on its kind, emits one chip per result type or one per sort order. Each
 * chip takes its selected look from the state and reports its value through the single onSelect
 * callback. SavedSearchesSection turns each saved search into a row with a query button and a
 * delete button, and both go through CallbackAction with kind 0 or 1.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.bridge.model.SearchSort
import app.support.SavedSearch
import app.voice3.CallAssistantUiState

/**
 * One row of search chips, as SearchContent numbers them: kind 3 the result types (a chip hands
 * its type key to onSelect), kind 4 the sort orders (a chip hands its SearchSort).
 */
class FilterRow(
    val state: CallAssistantUiState,
    val onSelect: Function1<Nothing, Unit>,
    val kind: Int,
) : (Any?, i0.p_2, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: i0.p_2, changed: Int) {
        // onSelect is typed with a Nothing parameter, so it cannot be called as declared. The cast
        // lets the same callback receive a String key for kind 3 or a SearchSort for the other
        // kind.
        val select = onSelect as (Any?) -> Unit
        val content: @Composable () -> Unit = {
            if (kind == 3) {
                // The key is matched against searchIncludedTypes; the label is only shown.
                listOf("case" to "Ärenden", "transcript" to "Transkript", "document" to "Dokument", "note" to "Anteckningar")
                    .forEach { (key, label) ->
                        FilterChip(state.searchIncludedTypes.contains(key), { select(key) }, { Text(label) })
                    }
            } else {
                // Selection is checked by identity, so a sort shows as chosen only if it is the
                // same instance as the one in SearchSort.all. Any kind other than 3 lands in this
                // branch.
                SearchSort.all.forEach { sort ->
                    FilterChip(state.searchSort === sort, { select(sort) }, { Text(sort.label) })
                }
            }
        }
        runIn(composer.composer, content)
    }
}

/**
 * The saved searches: each opens with its query (handed whole to onSavedSelect) and has a
 * "Ta bort" button (handing its id to onSavedChange), through CallbackAction's two kinds.
 */
@Composable
fun SavedSearchesSection(
    state: CallAssistantUiState,
    onSavedSelect: (SavedSearch) -> Unit,
    onSavedChange: (SavedSearch?) -> Unit,
) {
    // The state types them as strings; the rows are SavedSearch, as ScreenContentLambda2 reads them.
    @Suppress("UNCHECKED_CAST")
    (state.savedSearches as List<SavedSearch>).forEach { saved ->
        Row(Modifier.fillMaxWidth(), Arrangement.spacedBy(8.dp), Alignment.CenterVertically) {
            // weight(1f) gives the query button all the width the delete button does not need.
            // With one line and an ellipsis, a long query is cut short instead of wrapping.
            TextButton({ CallbackAction(onSavedSelect, saved, 0).invoke() }, Modifier.weight(1f)) {
                Text(saved.query, overflow = TextOverflow.Ellipsis, maxLines = 1)
            }
            OutlinedButton({ CallbackAction(onSavedChange, saved, 1).invoke() }, content = ButtonLambdas.deleteButton)
        }
    }
}
