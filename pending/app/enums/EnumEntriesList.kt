/*
 * Wraps an array of enum constants as a read-only, serializable list whose lookups use each
 * constant's ordinal as its index instead of scanning the array.
 */
package app.enums

import java.io.Serializable

internal class EnumEntriesList<T : Enum<T>>(
    private val entries: Array<T>
) : AbstractList<T>(), EnumEntries<T>, Serializable {
    override operator fun get(index: Int): T {
        @Suppress("UNCHECKED_CAST")
        val entries = entries as Array<out Enum<*>?>
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        @Suppress("UNCHECKED_CAST")
        return entries[index] as T
    }

    override val size: Int get() = entries.size

    /**
     * Reads the one slot at the element's ordinal; the identity check makes a constant not stored
     * at its own ordinal count as absent.
     */
    override fun contains(element: T): Boolean {
        val ordinal = (element as Enum<*>).ordinal
        val entries = this.entries
        return ordinal >= 0 && ordinal < entries.size && entries[ordinal] === element
    }

    override fun indexOf(element: T): Int {
        val ordinal = (element as Enum<*>).ordinal
        val entries = this.entries
        return if (ordinal >= 0 && ordinal < entries.size && entries[ordinal] === element) ordinal else -1
    }

    /**
     * A constant can match only the slot at its ordinal, so its first and last index are the same.
     */
    override fun lastIndexOf(element: T): Int = indexOf(element)
}
