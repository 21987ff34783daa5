// Stand-in: Arrangement under its obfuscated name.
package r

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

object i {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    @JvmField val d: Arrangement.HorizontalOrVertical = Arrangement.Center

    @JvmStatic fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}
