// Stand-in: materializeModifier under its obfuscated name.
package u0

import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

object a_2 {
    @JvmStatic
    fun c(composer: i0.p_2, modifier: Any): Modifier = composer.composer.materialize(modifier as Modifier)
}
