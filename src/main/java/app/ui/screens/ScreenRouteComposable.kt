/*
 * Adapts two result screens to the navigation graph's four-argument destination call. invoke
 * ignores the scope and entry, builds a content lambda that shows LiveResultScreen for kind 1 and
 * DiagnosticsScreen for any other kind, and runs that lambda through runIn with the graph's
 * composer.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import app.voice3.CallAssistantUiState

/**
 * The LiveResult and Diagnostics destinations (AppNavGraphBuilder builds both): kind 1 is
 * LiveResult, given the graph's navigation controller; kind 0 is Diagnostics, given the
 * diagnostics runner as its export action.
 */
class ScreenRouteComposable(
    private val state: CallAssistantUiState,
    private val target: Any,
    private val kind: Int,
) : Function4<l.h_2, h4.h_2, i0.p_2, Int, Unit> {
    // The graph calls its destinations as q0.a_2 blocks: wrapped scope, entry and composer.
    override fun invoke(scope: l.h_2, entry: h4.h_2, composer: i0.p_2, changed: Int) {
        // For any kind other than 1, target is cast to a no-argument function, so it must hold a
        // () -> Unit there or the cast fails when the content is composed.
        val content: @Composable () -> Unit = {
            @Suppress("UNCHECKED_CAST")
            when (kind) {
                // The controller is held for the route, but no part of the result page navigates.
                1 -> AssistantScreens.LiveResultScreen(state)
                else -> AssistantScreens.DiagnosticsScreen(state, target as () -> Unit)
            }
        }
        runIn(composer.composer, content)
    }
}
