// Stand-in: foundation's LazyListState under its obfuscated name, wrapping the real one: [h] is
// its scrollable state (b = isScrollInProgress) and [i] scrolls to an item.
package s

import androidx.compose.foundation.lazy.LazyListState

class t_2(@JvmField val state: LazyListState) {
    @JvmField val h = Scrollable(state)

    suspend fun i(index: Int) = state.scrollToItem(index)

    class Scrollable(private val state: LazyListState) {
        fun b(): Boolean = state.isScrollInProgress
    }
}
