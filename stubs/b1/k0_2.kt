// Stand-in: Color(long) (d, the packed colour value) under its obfuscated name.
package b1

import androidx.compose.ui.graphics.Color

object k0_2 {
    @JvmStatic
    fun d(argb: Long): Long = Color(argb).value.toLong()
}
