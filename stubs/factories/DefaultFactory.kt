// Stand-in: the default-value factory of a composition local (kind 3: false, nothing expanded).
package factories

class DefaultFactory(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        3 -> false
        else -> null
    }
}
