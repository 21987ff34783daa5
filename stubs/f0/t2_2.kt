// Stand-in: material3's buttons, divider and theme getters, merged by R8 under one obfuscated
// name. The arguments left null keep material3's defaults; bit 2 of [defaults] leaves the
// button enabled.
package f0

import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TextButton
import androidx.compose.ui.Modifier

object t2_2 {
    private fun modifierOf(modifier: Any?, defaults: Int) =
        if (defaults and 2 == 0 && modifier != null) modifier as Modifier else Modifier

    private fun enabledOf(enabled: Boolean, defaults: Int) = defaults and 4 != 0 || enabled

    /** Button. */
    @JvmStatic
    fun b(
        onClick: Any, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
        padding: Any?, content: Any, composer: i0.p_2, changed: Int, defaults: Int,
    ) = runIn(composer) {
        // Shape, colours, elevation, border and padding are dropped even when given, so
        // material3's defaults always apply.
        Button(onClick(onClick), modifierOf(modifier, defaults), enabledOf(enabled, defaults)) { slot(content, this) }
    }

    /** OutlinedButton. */
    @JvmStatic
    fun l(
        onClick: Any, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, border: Any?, content: Any,
        composer: i0.p_2, changed: Int, defaults: Int,
    ) = runIn(composer) {
        // Shape, colours and border are dropped in the same way.
        OutlinedButton(onClick(onClick), modifierOf(modifier, defaults), enabledOf(enabled, defaults)) { slot(content, this) }
    }

    /** TextButton. */
    @JvmStatic
    fun i(
        onClick: Any, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
        content: Any, composer: i0.p_2, changed: Int, defaults: Int,
    ) = runIn(composer) {
        TextButton(onClick(onClick), modifierOf(modifier, defaults), enabledOf(enabled, defaults)) { slot(content, this) }
    }

    /** HorizontalDivider. */
    @JvmStatic
    fun f(modifier: Any?, thickness: Float, color: Long, composer: i0.p_2, changed: Int) = runIn(composer) {
        // Thickness and colour are dropped, so the divider always keeps material3's defaults.
        HorizontalDivider(modifier as Modifier? ?: Modifier)
    }

    /** MaterialTheme.typography. */
    @JvmStatic
    fun q(composer: i0.p_2): t7_2 = t7_2(MaterialThemeReader.typography(composer.composer))

    /** MaterialTheme.colorScheme. */
    @JvmStatic
    fun p(composer: i0.p_2): g1_2 = g1_2(MaterialThemeReader.colorScheme(composer.composer))
}
