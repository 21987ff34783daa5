/*
 * Multi-key comparator whose rule is chosen by an integer mode. Each mode first asks the wrapped
 * comparator and applies its own rule only when that returns 0. Nesting instances builds a sort
 * over several keys, as sortRows does with modes 0, 1 and 2. Each mode casts the wrapped
 * comparator and both rows to fixed types, so a mismatched pairing throws ClassCastException.
 */
package app.support

import app.bridge.model.SearchResult
import app.contacts.ContactComparator
import app.ui.screens.SortKeyComparator

class RowComparator(private val baseComparator: Comparator<Any?>, private val mode: Int) :
    Comparator<Any?> {
    /**
     * Mode 4 is the only mode that calls the wrapped comparator without a cast.
     */
    constructor(baseComparator: Comparator<Any?>) : this(baseComparator, 4)

    override fun compare(a: Any?, b: Any?): Int {
        if (mode != 0) {
            if (mode != 1) {
                if (mode != 2) {
                    if (mode != 3) {
                        if (mode != 4) {
                            return if (mode != 5) {
                                // Any mode outside 0 to 5 ends here and breaks ties by title,
                                // ignoring letter case.
                                val compare: Int =
                                    (baseComparator as ContactComparator).compare(a, b)
                                if (compare != 0) compare else String.CASE_INSENSITIVE_ORDER.compare(
                                    (a as SearchResult).title,
                                    (b as SearchResult).title
                                )
                            } else {
                                val compare: Int = (baseComparator as RowComparator).compare(a, b)
                                if (compare != 0) compare else (a as a2.p_2).g.compareTo(
                                    (b as a2.p_2).g
                                )
                            }
                        }
                        val compare: Int = baseComparator.compare(a, b)
                        return if (compare != 0) compare else t1.d0.L.compare(
                            (a as a2.p_2).c,
                            (b as a2.p_2).c
                        )
                    }
                    val compare: Int = (baseComparator as SortKeyComparator).compare(a, b)
                    // The arguments are swapped, so larger counts sort first.
                    return if (compare != 0) compare else ((b as CountedItem).count).compareTo(
                        (a as CountedItem).count
                    )
                }
                val compare: Int = (baseComparator as RowComparator).compare(a, b)
                // Comparing b before a gives descending order, so the most recently updated case
                // comes first.
                return if (compare != 0) compare else compareValues(
                    (b as SupportCase).updatedAt,
                    (a as SupportCase).updatedAt
                )
            }
            val compare: Int = (baseComparator as RowComparator).compare(a, b)
            if (compare != 0) {
                return compare
            }
            val firstDueDate: String? = (a as SupportCase).dueDate
            val secondDueDate: String? = (b as SupportCase).dueDate
            // A missing due date is replaced by the sentinel string so it sorts after every real
            // date; fixed-width year-month-day strings compare in calendar order.
            return compareValues(firstDueDate ?: "9999-12-31", secondDueDate ?: "9999-12-31")
        } else {
            val compare: Int = (baseComparator as ContactComparator).compare(a, b)
            if (compare != 0) {
                return compare
            }
            // Red ranks 0, yellow 1 and anything else 2, so red cases come first; red against
            // yellow gives 0.compareTo(1) = -1.
            val firstPrecedence: Int =
                if ((a as SupportCase).nextStep.level == "red") 0 else if (a.nextStep.level == "yellow") 1 else 2
            val secondPrecedence: Int =
                if ((b as SupportCase).nextStep.level == "red") 0 else if (b.nextStep.level == "yellow") 1 else 2
            return firstPrecedence.compareTo(secondPrecedence)
        }
    }
}
