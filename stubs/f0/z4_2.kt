// Stand-in: material3's indeterminate LinearProgressIndicator under its obfuscated name; the
// colours and cap left at their defaults keep material3's.
package f0

import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.ui.Modifier

object z4_2 {
    @JvmStatic
    fun c(
        modifier: Any?, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float, composer: i0.p_2,
        changed: Int, defaults: Int,
    ) = runIn(composer) {
        // Passed colours, cap and gap are ignored, unlike material3.
        LinearProgressIndicator(if (defaults and 1 == 0 && modifier != null) modifier as Modifier else Modifier)
    }
}
