package app.extras

/** Empty [Extras] that holds no values. */
object EmptyExtras : Extras() {
  /**
   * Every key misses, so any lookup returns null.
   */
  override fun get(key: ExtrasKey) = null
}
