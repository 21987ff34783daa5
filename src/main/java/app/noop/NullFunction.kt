package app.noop

/**
 * A function that does nothing and returns null.
 */
object NullFunction : () -> Any? {
    /**
     * Callers that need a no-argument function but have no work can pass this; the result is
     * always null.
     */
    override fun invoke(): Any? = null
}
