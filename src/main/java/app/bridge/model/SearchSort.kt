/*
 * Sort choices, each with its display label; all returns every choice in declaration order.
 */
package app.bridge.model

/** Order of search results; saved searches store it by name. */
enum class SearchSort(val label: String) {
    Newest("Nyast"),
    Title("Titel");

    companion object {
        val all: List<SearchSort> get() = entries
    }
}
