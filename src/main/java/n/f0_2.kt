/*
 * Holds the arguments of one PainterImage call so that call can be made again with the same
 * painter, modifier, alignment, scale and alpha. Each replay passes changed through i0.d_2.Y with
 * its lowest bit set.
 */
package n

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import app.ui.screens.ComposeUiUtils

/** Restart lambda of ComposeUiUtils.PainterImage: replays it with the values it resolved. */
class f0_2(
    private val painter: Painter,
    private val modifier: Modifier,
    private val alignment: Alignment?,
    private val contentScale: ContentScale?,
    private val alpha: Float,
    private val changed: Int,
) : (i0.p_2, Int) -> Any? {
    override fun invoke(composer: i0.p_2, force: Int): Any? {
        ComposeUiUtils.PainterImage(painter, modifier, alignment, contentScale, alpha, composer, i0.d_2.Y(changed or 1))
        return Unit
    }
}
