// Stand-in: Alignment constants under their obfuscated names.
package u0

import androidx.compose.ui.Alignment

object b_2 {
    @JvmField val a: Alignment = Alignment.TopStart
    @JvmField val e: Alignment = Alignment.Center
    @JvmField val m: Alignment.Vertical = Alignment.Top
    @JvmField val n: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val p: Alignment.Horizontal = Alignment.Start
    @JvmField val q: Alignment.Horizontal = Alignment.CenterHorizontally
}
