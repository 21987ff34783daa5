/*
 * Provides five sort orders in one Comparator, chosen by kind, and each branch casts both
 * arguments to its own type.
 */
package app.contacts

import app.bridge.model.SearchResult
import app.support.CaseFile
import app.support.SupportCase

class ContactComparator(private val kind: Int) : Comparator<Any?> {

    // kind selects which of the bundled sort orders is applied.
    override fun compare(o1: Any?, o2: Any?): Int = when (kind) {
        // Sorts pairs by their Int second value in descending order, and the swapped arguments put
        // null values last.
        0 -> compareValues((o2 as Pair<*, *>).second as Int?, (o1 as Pair<*, *>).second as Int?)
        // False sorts before true, so cases not marked done come first.
        1 -> ((o1 as SupportCase).status == "done").compareTo((o2 as SupportCase).status == "done")
        2 -> compareValues((o2 as CaseFile).sortKey, (o1 as CaseFile).sortKey)
        3 -> String.CASE_INSENSITIVE_ORDER.compare((o1 as SearchResult).title, (o2 as SearchResult).title)
        else -> compareValues((o1 as SearchResult).rank, (o2 as SearchResult).rank)
    }

}
