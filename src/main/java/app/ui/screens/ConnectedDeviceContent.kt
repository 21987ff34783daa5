/*
 * Shows the connected-device destination: a binding label and button when the state holds a
 * support case binding, then the setup panel filling the remaining height. The four-argument
 * invoke is what the navigation graph calls. It builds a composable lambda over the two-argument
 * overload and runs it through runIn with composer.composer. The setup panel's back action pops
 * the navigator's back stack, while the binding button calls onBack.
 */
package app.ui.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.voice3.CallAssistantUiState

class ConnectedDeviceContent(
    private val uiState: CallAssistantUiState,
    private val onBack: () -> Unit,
    private val showConnection: Boolean,
    private val onDisconnect: () -> Unit,
    private val onRetry: (String) -> Unit,
    private val onSelect: (String) -> Unit,
    private val onOpenSettings: () -> Unit,
    private val navigator: NavHostController,
) : Function4<l.h_2, h4.h_2, i0.p_2, Int, Unit> {
    // The graph calls its destinations as q0.a_2 blocks: wrapped scope, entry and composer.
    override fun invoke(scope: l.h_2, entry: h4.h_2, composer: i0.p_2, changed: Int) {
        // The lambda captures scope.scope and entry.entry, which the composable overload receives
        // as AnimatedContentScope and NavBackStackEntry.
        val content: @Composable () -> Unit = { invoke(scope.scope, entry.entry) }
        runIn(composer.composer, content)
    }

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        Column(Modifier.fillMaxSize()) {
            val activeBinding = uiState.supportCaseBinding
            // Without a binding, the label and button are left out and the weighted box below
            // takes the whole column.
            if (activeBinding != null) {
                Text(
                    text = "Kopplat till: ${activeBinding.title}",
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
                )
                Button(
                    onClick = onBack,
                    modifier = Modifier.heightIn(min = 56.dp),
                ) {
                    BindingButtonContent()
                }
            }
            Box(Modifier.weight(1f)) {
                // Keyed on navigator, so the same lambda is kept across recompositions. The
                // Boolean result of popBackStack is dropped by the Unit-typed lambda.
                val onNavigateBack: () -> Unit = remember(navigator) { { navigator.popBackStack() } }
                SetupPanel(
                    uiState = uiState,
                    visible = showConnection,
                    onDisconnect = onDisconnect,
                    onStartPairing = onRetry,
                    onSelectDeviceType = onSelect,
                    onSettings = onOpenSettings,
                    onBack = onNavigateBack,
                )
            }
        }
    }

}
