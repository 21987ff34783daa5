/*
 * h0 returns what composer.M() gives unless that is i0.l_2.a. In that case it builds a
 * ColorPainter from o5.c_2.a, passes it to composer.h0 and returns it.
 */
package r6

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter

/** The app's composables that R8 gathered here; only the logo is back. */
object b0_2 {
    /** The VOXA logo. Its art did not survive, so a solid placeholder in the brand colour stands in. */
    @JvmStatic
    fun h0(composer: i0.p_2): Painter {
        var logo = composer.M()
        if (logo === i0.l_2.a) {
            logo = ColorPainter(Color(o5.c_2.a.toULong()))
            composer.h0(logo)
        }
        return logo as Painter
    }
}
