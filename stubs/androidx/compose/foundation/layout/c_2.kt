// Stand-in: the size modifiers (SizeKt) under their obfuscated name, sizes given as Dp in a Float.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object c_2 {
    @JvmStatic fun e(modifier: Any, height: Float): Modifier = (modifier as Modifier).height(height.dp)
    @JvmStatic fun f(modifier: Any, min: Float, max: Float): Modifier = (modifier as Modifier).heightIn(min.dp, max.dp)
    @JvmStatic fun j(modifier: Any, size: Float): Modifier = (modifier as Modifier).size(size.dp)
    @JvmStatic fun n(modifier: Any, width: Float): Modifier = (modifier as Modifier).width(width.dp)
    fun n(modifier: Any, width: androidx.compose.ui.unit.Dp): Modifier = (modifier as Modifier).width(width)
}
