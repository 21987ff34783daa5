/*
 * Fills a lazy list with one header item, then one item per document in state.documents after
 * sorting, then a footer item. The header is built from state, items, runCatching and header. Each
 * document row gets the sorted list, state and the three remaining callbacks.
 */
package app.ui.screens

import androidx.room.g_2
import app.support.SelectorComparator
import app.voice3.SupportDocumentsState
import lambdas.TrackedLambda
import lazy.ItemListScope

class LazyListBuilder(
    val state: SupportDocumentsState,
    val items: () -> Any?,
    val runCatching: (Any?) -> Any?,
    val header: () -> Any?,
    val onDismissRequest: (Any?) -> Any?,
    val runCatchingSuspend: (Any?) -> Any?
) : Function1<ItemListScope, Unit> {

    override fun invoke(lazyListScope: ItemListScope) {
        val headerContent = DocumentHeaderContent(this.state, this.items, runCatching, header, 6)
        ItemListScope.addItem(
            lazyListScope,
            null,
            TrackedLambda(true, 1604019418, headerContent),
            3,
        )
        val documents = state.documents as List<Any?>
        val selector = SortKeySelector(2)
        // The sorted copy feeds the key source, the content type and the item content, so any
        // index refers to the same document in all three.
        val sorted = documents.sortedWith(SelectorComparator(selector, 3))
        val keySource = InlineLambda(5)
        val size = sorted.size
        val itemKey = g_2(29, keySource, sorted)
        val contentType = ListContentType(sorted, 5)
        val itemContent = DocumentItemContent(sorted, state, this.onDismissRequest, this.runCatchingSuspend, runCatching, 1)
        lazyListScope.addItems(
            size,
            itemKey,
            contentType,
            TrackedLambda(true, -632812321, itemContent),
        )
        ItemListScope.addItem(
            lazyListScope,
            null,
            DocumentLambdas.footer,
            3,
        )
    }
}
