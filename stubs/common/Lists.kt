// Stand-in: kotlin's listOf(element) under the invented name ServiceFactory calls.
package common

object Lists {
    @JvmStatic
    fun <T> single(element: T): List<T> = listOf(element)
}
