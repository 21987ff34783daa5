/*
 * Draws a search section from CallAssistantUiState: an input bound to searchQuery and
 * onQueryChange, two rows built by FilterRow with onSortChange and onFilterChange, a 10f spacer,
 * then one of four bodies. The body is f0.z4_2.c while isSearchLoading, a hint for a blank query,
 * a no-hits text for an empty list, or one card per result whose click passes that result's id to
 * onOpen. Controls calling onSearch and onClear follow, each under its own size or length
 * condition.
 */
package app.ui.screens

import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.voice3.CallAssistantUiState

class SearchResultsSection(
    val state: CallAssistantUiState,
    val onQueryChange: (String) -> Unit,
    val onSearch: () -> Unit,
    val onClear: () -> Unit,
    val onSortChange: (String) -> Unit,
    val onFilterChange: (app.bridge.model.SearchSort) -> Unit,
    val onOpen: (String) -> Unit = {},
) : (r.s_2, i0.p_2, Int) -> Unit {
    override fun invoke(section: r.s_2, composer: i0.p_2, changed: Int) {
        if ((changed and 0x11) == 16 && composer.D()) {
            composer.R()
        } else {
            val uiState = state
            val query = uiState.searchQuery
            // The unchecked cast needs searchResults to hold SearchResult items; a wrong element
            // type fails only when a field is read.
            val results = uiState.searchResults as List<app.bridge.model.SearchResult>
            val fillWidth = Modifier.fillMaxWidth()
            f0.n4_2.a(
                query, onQueryChange, fillWidth, false, null, AccountSettingsContent(21), null, null, null, false,
                null, null, null, false, 0, 0, null, null, composer, 1573248, 0, 0, 8388536
            )
            val arrangement = r.i.a
            val spacing = 8f
            r.f0_2.a(
                null, r.f_2(spacing), r.f_2(spacing), 0, 0, null,
                q0.f_2.b(-1595100706, FilterRow(uiState, onSortChange, 3), composer), composer, 1573296
            )
            r.f0_2.a(
                null, r.f_2(spacing), r.f_2(spacing), 0, 0, null,
                q0.f_2.b(-856394489, FilterRow(uiState, onFilterChange, 4), composer), composer, 1573296
            )
            r.b_2.a(composer, c_2.e(Modifier, 10f))
            // Branch order matters: loading wins even for a blank query, and a blank query shows
            // the hint even when results are non-empty.
            if (uiState.isSearchLoading) {
                composer.X(-1237835524)
                f0.z4_2.c(fillWidth, 0L, 0L, 0, 0.0F, composer, 6, 30)
                composer.q(false)
            } else if (query.isBlank()) {
                composer.X(-1237706161)
                f0.o7_2.b(
                    "Skriv en sökterm. Resultat visas med markerad träff när möjligt.", null, 0L, 0L, null, 0L, null,
                    0L, 0, false, 0, 0, null, composer, 6, 0, 131070
                )
                composer.q(false)
            } else if (results.isEmpty()) {
                composer.X(-1237562569)
                f0.o7_2.b(
                    "Inga träffar. Kontrollera stavning eller bredda filtret.", null, 0L, 0L, null, 0L, null, 0L, 0,
                    false, 0, 0, null, composer, 6, 0, 131070
                )
                composer.q(false)
            } else {
                composer.X(-1237451620)
                composer.X(237177794)
                results.forEach { result ->
                    // A hit of any kind opens its case: its id is the case's.
                    val row: @Composable () -> Unit = {
                        Card({ onOpen(result.id) }, Modifier.fillMaxWidth()) { InfoRow("${result.type}: ${result.title}", result.snippet ?: "") }
                    }
                    runIn(composer.composer, row)
                }
                composer.q(false)
                // A full page of results offers loading more
                if (results.size >= 50) {
                    f0.t2_2.i(
                        onSearch, Modifier.fillMaxWidth(), false, null, null, null, null, ButtonLambdas.showMoreResultsButton, composer,
                        805306416, 508
                    )
                }
                // This q(false) pairs with the first of the two X calls that open this branch; the
                // inner one is closed right after the loop.
                composer.q(false)
            }
            // This check sits outside the branches, so the control can also appear while loading.
            // A query of " a " trims to one character and hides it, while "ab" shows it, and it
            // calls onClear.
            if (query.trim().length >= 2) {
                f0.t2_2.i(
                    onClear, Modifier.fillMaxWidth(), false, null, null, null, null, ButtonLambdas.saveSearchButton, composer,
                    805306416, 508
                )
            }
        }
    }
}
