/*
 * Builds the voice list's lazy rows in a fixed order. The header and the filter row always come
 * first. A loading placeholder follows only while loading with no voices yet. Then comes one row
 * per voice.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import app.bridge.model.BridgeVoiceProfile
import app.voice3.VoiceListState

internal fun LazyListScope.voiceListContent(
    state: VoiceListState,
    voices: ArrayList<BridgeVoiceProfile>,
    onClose: () -> Unit,
    onRefresh: () -> Unit,
    onCreateVoice: () -> Unit,
    searchQuery: MutableState<String>,
    showOwnOnly: MutableState<Boolean>,
    onSelect: (BridgeVoiceProfile) -> Unit,
) {
    item { VoiceListHeader(state, onClose, onRefresh, onCreateVoice) }
    item { VoiceListFilters(searchQuery, showOwnOnly) }
    // Placeholder while the first page of voices is still loading
    if (state.isLoading && voices.isEmpty()) {
        item { VoiceListLoading(state) }
    }
    // Rows are keyed by voice id, so row state stays with its voice when the list reorders. Ids
    // must be unique, because a lazy list rejects duplicate keys.
    items(voices, key = { it.id }) { voice ->
        VoiceListItem(voice, state, onSelect)
    }
}
