// Stand-in: kotlin.collections' ArraysKt under its obfuscated name (Q is asList, as listOf(...)
// of several values compiles).
package r6

object o_2 {
    @JvmStatic
    fun <T> Q(items: Array<out T>): List<T> = items.asList()
}
