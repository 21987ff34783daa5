package app.ui

/**
 * The predicate DocumentViewModel's start-up collection filters its state with; the collection
 * only keeps the state flow subscribed for the view model's lifetime, so every state passes.
 */
internal object ActivityLaunchEffect : suspend (Any?) -> Boolean {
    override suspend fun invoke(state: Any?): Boolean = true
}
