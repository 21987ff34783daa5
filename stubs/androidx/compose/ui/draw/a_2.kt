// Stand-in: Modifier.paint under its obfuscated name (R8 trimmed it to painter, alpha and color filter).
package androidx.compose.ui.draw

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

object a_2 {
    @JvmStatic
    fun d(modifier: Any, painter: Painter, alpha: Float, colorFilter: Any?, defaults: Int): Modifier =
        (modifier as Modifier).paint(painter, true, Alignment.Center, ContentScale.Fit, alpha, colorFilter as ColorFilter?)
}
