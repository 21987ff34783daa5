/*
 * Rows that expose a count, so the count can be used to order them.
 */
package app.support

/** A row that carries a count; RowComparator mode 3 breaks ties on it, highest first. */
interface CountedItem {
    val count: Int
}
