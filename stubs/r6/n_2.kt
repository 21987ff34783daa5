// Stand-in: kotlin.collections' CollectionsKt under its obfuscated name (d0 is asSequence, as a
// case's reminders are flattened).
package r6

object n_2 {
    @JvmStatic
    fun <T> d0(items: Iterable<T>): Sequence<T> = items.asSequence()
}
