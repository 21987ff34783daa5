// Stand-in: Compose's Color.White under the name the VOXA theme (ui.content) reads, as a packed Color
// value (Java can't call its getter).
package colorspace

import androidx.compose.ui.graphics.Color

object ColorDefaults {
    @JvmField val base: Long = Color.White.value.toLong()
}
