// Stand-in: foundation's RoundedCornerShape(percent) under its obfuscated name.
package w

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape

object e_2 {
    @JvmStatic
    fun a(percent: Int): Shape = RoundedCornerShape(percent)
}
