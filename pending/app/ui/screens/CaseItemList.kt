/*
 * Renders the lazy-list row at index by reading items[index], so index must be within items. It
 * shows that item animated, with a remembered click lambda bound to it.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class CaseItemList(
    private val items: List<DynamicHomeCardModel>,
    private val onItemClick: (DynamicHomeCardModel) -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        AssistantScreens.showAnimatedItem(item, remember(onItemClick, item) { { onItemClick(item) } })
    }
}
