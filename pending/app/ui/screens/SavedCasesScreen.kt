/*
 * Forwards the UI state, the enabled flag and every callback it was built with unchanged to
 * AssistantScreens.SettingsContent, then may add a transcript list below it. It keeps no state of
 * its own, so each invocation draws from the values captured at construction.
 */
package app.ui.screens

import app.voice3.CallAssistantUiState
import app.ui.screens.AssistantScreens
import androidx.compose.runtime.Composable

/**
 * Saved Cases screen.
 * Shows the settings content and, when the active case has saved calls, their list.
 */
class SavedCasesScreen(
    private val state: CallAssistantUiState,
    private val isEnabled: Boolean,
    private val onNewCase: () -> Unit,
    private val onOpenCase: (String) -> Unit,
    private val onDeleteCase: (String) -> Unit,
    private val onRefresh: (String, String) -> Unit,
    private val onSend: () -> Unit,
    private val onAttach: () -> Unit,
    private val onClear: () -> Unit,
    private val onSelect: () -> Unit,
    private val onRename: (String) -> Unit,
    private val onShare: () -> Unit,
    private val onPin: (String) -> Unit,
    private val onArchive: (String) -> Unit,
    private val onBack: () -> Unit
) : SectionContent {
    @Composable
    override fun invoke() {
        AssistantScreens.SettingsContent(
            state = state,
            isEnabled = isEnabled,
            onNewCase = onNewCase,
            onOpenCase = onOpenCase,
            onDeleteCase = onDeleteCase,
            onRefresh = onRefresh,
            onSend = onSend,
            onAttach = onAttach,
            onClear = onClear,
            onSelect = onSelect,
            onRename = onRename,
            onShare = onShare,
            onPin = onPin,
            onArchive = onArchive,
            onBack = onBack,
            false
        )
        // A null active case, a null transcript or an empty transcript all make this false and
        // skip the list, and the !! on the next line relies on this check having found an active
        // case.
        if (state.activeCase?.transcript?.isNotEmpty() == true) {
            // The heading is a fixed Swedish string rather than a resource.
            AssistantScreens.TranscriptListSection(
                items = state.activeCase!!.transcript,
                title = "Ärendets sparade samtal"
            )
        }
    }
}
