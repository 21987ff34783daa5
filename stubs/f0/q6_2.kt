// Stand-in: material3 Surface under its obfuscated name; bit 1 of [defaults] keeps the default
// shape, bit 3 the content colour matching [color].
package f0

import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object q6_2 {
    @JvmStatic
    fun a(
        modifier: Any?, shape: Any?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: Any?, content: Any, composer: i0.p_2, changed: Int, defaults: Int,
    ) = runIn(composer) {
        val surfaceColor = Color(color.toULong())
        // The border is never passed on, so this surface has none whatever the caller gives.
        Surface(
            modifier = modifier as Modifier? ?: Modifier,
            shape = if (defaults and 2 != 0 || shape == null) RectangleShape else shape as Shape,
            color = surfaceColor,
            contentColor = if (defaults and 8 != 0) contentColorFor(surfaceColor) else Color(contentColor.toULong()),
            tonalElevation = tonalElevation.dp,
            shadowElevation = shadowElevation.dp,
        ) { slot(content) }
    }
}
