// Stand-in: material3 Icon under its obfuscated name; bit 3 of [defaults] keeps the default tint.
package f0

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

object g2_2 {
    @JvmStatic
    fun b(image: Any, description: String?, modifier: Any?, tint: Long, composer: i0.p_2, changed: Int, defaults: Int) =
        runIn(composer) {
            Icon(
                image as ImageVector, description, modifier as Modifier? ?: Modifier,
                if (defaults and 8 != 0) LocalContentColor.current else Color(tint.toULong()),
            )
        }
}
