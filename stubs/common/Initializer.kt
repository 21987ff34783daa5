// Stand-in: an R8-merged initializer lambda (the kind picks the merged body) that ServiceFactory
// hands to kotlin's lazy; the body of kind 24 did not survive, and its result is discarded.
package common

class Initializer(@Suppress("UNUSED_PARAMETER") kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
