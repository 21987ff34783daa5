// Stand-in: RectangleShape and Color(long) (d, the packed colour value) under their obfuscated names.
package b1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object k0_2 {
    @JvmField val a: Shape = RectangleShape

    @JvmStatic
    fun d(argb: Long): Long = Color(argb).value.toLong()
}
