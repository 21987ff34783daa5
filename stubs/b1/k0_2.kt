// Stand-in: RectangleShape under its obfuscated name.
package b1

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object k0_2 {
    @JvmField val a: Shape = RectangleShape
}
