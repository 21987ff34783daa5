/*
 * Builds the settings screen's lazy list as a fixed sequence of items, and because the class is
 * itself a LazyListScope function it can be passed wherever such a content lambda is expected.
 * Each item reads the constructor values captured when the instance was built. Changes go back out
 * through the given MutableState holders and callbacks. showHeader gates the settings header and
 * the sections below it that depend on the call assistant state.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import app.voice3.CallAssistantUiState

class SettingsLazyContent(
    private val showHeader: Boolean,
    private val items: List<*>,
    private val uiState: CallAssistantUiState,
    private val title: String?,
    private val expandedState: MutableState<Boolean>,
    private val selectedState: MutableState<Boolean>,
    private val onItemClick: (String) -> Unit,
    private val showAdvanced: Boolean,
    private val showDetails: Boolean,
    private val onAddClick: () -> Unit,
    private val showExtra: Boolean,
    private val onExtraClick: () -> Unit,
    private val onRemoveClick: (String) -> Unit,
    private val context: Context,
    private val navigationHost: ContentHost,
    private val stateHolder: MutableState<Boolean>,
    private val pendingState: MutableState<Boolean>,
    private val onBackClick: () -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            ProfileHeading()
        }

        scope.item {
            VoiceHeading()
        }

        scope.item {
            CallHeading()
        }

        if (showHeader) {
            scope.item {
                SettingsHeader(expandedState, selectedState)
            }
        }
        // Keys come from toString(), so two items with equal string forms would produce duplicate
        // keys, which lazy lists do not allow; the isNotEmpty check only skips an empty items
        // call.
        if (items.isNotEmpty()) {
            scope.items(
                items,
                key = { item -> item.toString() },
            ) { item ->
                SavedItemRow(item, onItemClick)
            }
        }
        // The three ItemContent rows for indexes 0, 1 and 2 are added whether or not the saved
        // list is empty.
        scope.item { ItemContent(0, onItemClick) }
        scope.item { ItemContent(1, onItemClick) }
        scope.item { ItemContent(2, onItemClick) }
        scope.item { AnimatedSection(showHeader, showAdvanced, expandedState, showDetails, selectedState, onAddClick) }

        if (showHeader) {
            scope.item { ExtraSection(uiState, showExtra, showDetails, onExtraClick, onRemoveClick) }
            scope.item { ConnectionSection(uiState, context, navigationHost, stateHolder, pendingState) }
        }

        if (showHeader) {
            val status = uiState.caseStatus
            // DetailsSection appears only with the header shown and when the case status is
            // loading, has an error, or a title was supplied; for example a null title with no
            // error and not loading hides it.
            if (status.loading || status.error != null || title != null) {
                scope.item { DetailsSection(uiState, title, onItemClick) }
            }
        }

        scope.item {
            AccountHeading()
        }

        // A blank activeCase, including one of only whitespace, leaves out the active case
        // section.
        if (uiState.activeCase.isNotBlank()) {
            scope.item { ActiveCaseSection(uiState, onItemClick) }
        }

        scope.item { SettingsFooter(onBackClick) }
    }

}
