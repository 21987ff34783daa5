/*
 * Lays out the Search destination. When the graph invokes it, it wraps SearchScreenContent in a
 * ScreenList and runs that in the composer handed over. A selected result id is looked up in the
 * state's case list, handed to onOpenCase, and then followed by navigation to the case detail
 * route.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import app.voice3.CallAssistantUiState

/** The Search destination: SearchScreenContent's two sections on a route page; a result opens its case. */
class ComposableSectionContent(
    private val onSearch: Function0<Unit>,
    private val onClearSearch: Function0<Unit>,
    private val onQueryChange: Function1<Any?, Unit>,
    private val onSearchSelect: Function1<Any?, Unit>,
    private val onFilterChange: Function1<Any?, Unit>,
    private val onSavedSelect: Function1<Any?, Unit>,
    private val onSavedChange: Function1<Any?, Unit>,
    private val state: CallAssistantUiState,
    private val onOpenCase: Function1<Any?, Unit>,
    private val controller: navigation.NavigationController,
) : Function4<l.h_2, h4.h_2, i0.p_2, Int, Unit> {
    // The graph calls its destinations as q0.a_2 blocks: wrapped scope, entry and composer.
    override fun invoke(scope: l.h_2, entry: h4.h_2, composer: i0.p_2, changed: Int) {
        val content: @Composable () -> Unit = {
            ScreenList {
                SearchScreenContent(
                    onSearch, onClearSearch, onQueryChange, onSearchSelect, onFilterChange, onSavedSelect,
                    onSavedChange, state,
                ) { id ->
                    // A result opens its case as a row of the case list does (DialogContent).
                    state.cases.firstOrNull { it.id == id }?.let { case ->
                        onOpenCase(case)
                        // The case is handed over before navigating. An id with no match in
                        // state.cases neither opens anything nor navigates, so the search page
                        // stays.
                        controller.navigate(AppRoute.CaseDetail.route, app.voice3.ActionLambda(14))
                    }
                }(this)
            }
        }
        runIn(composer.composer, content)
    }
}
