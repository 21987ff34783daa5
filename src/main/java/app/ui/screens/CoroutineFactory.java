/*
 * Exposes Kotlin's compareValues to Java as a static method, which orders null before any non-null
 * value.
 */
package app.ui.screens;

/** Kotlin's compareValues under the name SortKeyComparator calls it by. */
public final class CoroutineFactory {
    private CoroutineFactory() {
    }

    public static int j(Comparable a, Comparable b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }
}
