// Stand-in: Compose's Color(argb) and Color.White under the names the VOXA theme (ui.content) calls;
// colours are the packed Color values.
package colorspace

import androidx.compose.ui.graphics.Color

object ColorUtils {
    @JvmStatic
    fun color(argb: Long): Long = Color(argb).value.toLong()
}

object ColorDefaults {
    @JvmField val base: Long = Color.White.value.toLong()
}
