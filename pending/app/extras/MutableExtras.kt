/*
 * Copies the given extras' entries into its map, then answers lookups from that map.
 */
package app.extras

/**
 * Mutable implementation of [Extras].
 */
class MutableExtras(initialExtras: Extras = EmptyExtras) :
  Extras() {

  init {
    map.putAll(initialExtras.map)
  }

  override fun get(key: ExtrasKey): Any? {
    return map[key]
  }

}
