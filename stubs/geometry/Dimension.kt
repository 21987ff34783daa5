// Stand-ins: Dp (Dimension) and TextUnit's value (TextSize.value of a packed unit) under the names
// the VOXA theme uses.
package geometry

import androidx.compose.ui.unit.dp

class Dimension(private val value: Float) {
    fun dp() = value.dp
}

object TextSize {
    /** The float in a packed TextUnit's low 32 bits. */
    @JvmStatic
    fun value(packed: Long): Float = Float.fromBits(packed.toInt())
}
