/*
 * Lays out two titled sections inside a column. The first runs searches through the query, search,
 * clear, sort, filter and open callbacks, and the second lists saved searches with select and
 * change callbacks. Both sections read the same CallAssistantUiState instance held in repository.
 */
package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.bridge.model.SearchSort
import app.support.SavedSearch
import app.voice3.CallAssistantUiState

/**
 * onOpenResult defaults to a no-op, so opening a result does nothing unless a caller supplies one.
 */
class SearchScreenContent(
    val onSearch: () -> Unit,
    val onClearSearch: () -> Unit,
    val onQueryChange: (String) -> Unit,
    val onSearchSelect: (String) -> Unit,
    val onFilterChange: (SearchSort) -> Unit,
    val onSavedSelect: (SavedSearch) -> Unit,
    val onSavedChange: (SavedSearch?) -> Unit,
    val repository: CallAssistantUiState,
    val onOpenResult: (String) -> Unit = {},
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(p1: ColumnScope) {
        SectionSurface(
            title = "Search",
            subtitle = "FTS-backed lokal sökning med fallback",
        ) {
            // Sort changes from this section are passed to onSearchSelect.
            SearchResultsSection(
                state = repository,
                onQueryChange = onQueryChange,
                onSearch = onSearch,
                onClear = onClearSearch,
                onSortChange = onSearchSelect,
                onFilterChange = onFilterChange,
                onOpen = onOpenResult,
            )(r.s_2.b(), i0.p_2(currentComposer), 0)
        }
        SectionSurface(
            title = "Sparade sökningar",
            subtitle = "Lagrade lokalt i Room",
        ) {
            SavedSearchesSection(
                state = repository,
                onSavedSelect = onSavedSelect,
                onSavedChange = onSavedChange,
            )
        }
    }
}
