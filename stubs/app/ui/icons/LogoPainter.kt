// Stand-in: the header's logo art, which the first commit doesn't hold; a plain filled circle in
// the theme's primary colour, under the name the header calls.
package app.ui.icons

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

@Composable
fun rememberLogoPainter(): Painter {
    val color = MaterialTheme.colorScheme.primary
    return remember(color) { CirclePainter(color) }
}

private class CirclePainter(private val color: Color) : Painter() {
    override val intrinsicSize: Size get() = Size.Unspecified

    override fun DrawScope.onDraw() = drawCircle(color)
}
