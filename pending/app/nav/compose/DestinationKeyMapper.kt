/*
 * Maps a value to a key according to mode: mode 0 reads the f property of an h4.h_2, and any other
 * mode returns null.
 */
package app.nav.compose

class DestinationKeyMapper(private val mode: Int) : (Any?) -> Any? {
  override fun invoke(value: Any?): Any? = when (mode) {
    0 -> (value as h4.h_2).f
    else -> {
      val destination = ((value as l.l_2<*>).c() as h4.h_2).b as ComposeDestination
      for (level in f7.a_2.s(destination)) {
      }
      null
    }
  }

  companion object {
    @JvmField
    val ROUTE_KEY_SELECTOR = DestinationKeyMapper(0)
  }
}
