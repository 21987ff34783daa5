/*
 * Builds a home screen list by handing this object to a LazyListScope. Invoking it appends ten
 * items in a fixed order: three items whose content comes from ElementTokens, then seven sections.
 * The constructor carries every flag, state holder and callback those sections read, and each
 * section receives only its own slice. The item, visible, active and selectedState values are
 * shared by several sections, so a change to one of them reaches each of those sections.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.voice3.CallAssistantUiState
import app.voice3.VoiceEnrollmentUiState

/**
 * Implements (LazyListScope) -> Unit, so an instance can stand wherever a list content lambda is
 * expected.
 */
class HomeListContent(
    val enabled: Boolean,
    val selectedState: MutableState<Boolean>,
    val expanded: Boolean,
    val expandedState: MutableState<Boolean>,
    val onToggle: () -> Unit,
    val title: String,
    val item: CallAssistantUiState,
    val visible: Boolean,
    val active: Boolean,
    val visibleState: MutableState<Boolean>,
    val onClick: () -> Unit,
    val onDismiss: (Any?) -> Unit,
    val content: (Any?) -> Unit,
    val scrollState: c.m_2,
    val scrollOffsetState: MutableState<Boolean>,
    val header: (Any?) -> Unit,
    val theme: VoiceEnrollmentUiState,
    val isDark: Boolean,
    val isCompact: Boolean,
    val isEnabled: Boolean,
    val onAction: (Any?, Any?) -> Unit,
    val onSave: () -> Unit,
    val onCancel: () -> Unit,
    val onEdit: (Any?) -> Unit,
    val onDelete: (Any?) -> Unit,
    val onRefresh: () -> Unit,
    val onSelectFirst: (Any?) -> Unit,
    val onSelectSecond: (Any?) -> Unit,
    val onSelectThird: (Any?) -> Unit,
    val onSelectFourth: (Any?) -> Unit,
    val onSelectFifth: (Any?) -> Unit,
) : (LazyListScope) -> Unit {
    /**
     * Items carry no key, so each one is identified by its position. Reordering the calls below
     * changes both the display order and which remembered item state each section picks up.
     */
    override fun invoke(scope: LazyListScope) {
        // The two nulls are the key and content type arguments of item.
        scope.item(null, null, ElementTokens.token58)
        scope.item(null, null, ElementTokens.token59)
        scope.item(null, null, ElementTokens.token60)
        scope.item(null, null) {
            ItemContent(
                enabled = enabled,
                selectedState = selectedState,
                expanded = expanded,
                expandedState = expandedState,
                onToggle = onToggle
            )
        }

        // ContentLambda is called with two different argument sets: this one takes title, item and
        // the visibility flags, and the next one takes the expansion flags.
        scope.item(null, null) { ContentLambda(title, item, visible, active) }

        scope.item(null, null) {
            ContentLambda(
                enabled = enabled,
                expanded = expanded,
                selectedState = selectedState,
                expandedState = expandedState
            )
        }

        // Only this section receives the scroll state and its offset flag.
        scope.item(null, null) {
            VoiceSettingsSection(
                item = item,
                visibleState = visibleState,
                visible = visible,
                title = title,
                onClick = onClick,
                active = active,
                onDismiss = onDismiss,
                content = content,
                scrollState = scrollState,
                scrollOffsetState = scrollOffsetState
            )
        }

        scope.item(null, null) { VoiceGuidanceContent(item, active, header) }

        // The first three select callbacks go to the profile section, while the fourth and fifth
        // go to the last item.
        scope.item(null, null) {
            VoiceProfileSection(
                theme = theme,
                isDark = isDark,
                isCompact = isCompact,
                isEnabled = isEnabled,
                visible = visible,
                onAction = onAction,
                onSave = onSave,
                active = active,
                onCancel = onCancel,
                onEdit = onEdit,
                onDelete = onDelete,
                onRefresh = onRefresh,
                item = item,
                onSelectFirst = onSelectFirst,
                onSelectSecond = onSelectSecond,
                onSelectThird = onSelectThird
            )
        }

        scope.item(null, null) {
            VoiceSettingsLambda(item, onSelectFourth, onSelectFifth)
        }
    }
}
