// Stand-in: kotlin's lazy(initializer) under the invented name ServiceFactory calls.
package deferred

object LazyFactory {
    @JvmStatic
    fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)
}
