// Stand-in: the padding modifiers (PaddingKt) under their obfuscated name; the last argument
// of j and k marks which sides keep their default of 0.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object b_2 {
    @JvmStatic fun h(modifier: Any, all: Float): Modifier = (modifier as Modifier).padding(all.dp)

    @JvmStatic
    fun j(modifier: Any, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        (modifier as Modifier).padding(
            horizontal = if (defaults and 1 != 0) 0.dp else horizontal.dp,
            vertical = if (defaults and 2 != 0) 0.dp else vertical.dp,
        )

    @JvmStatic
    fun k(modifier: Any, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        (modifier as Modifier).padding(
            start = if (defaults and 1 != 0) 0.dp else start.dp,
            top = if (defaults and 2 != 0) 0.dp else top.dp,
            end = if (defaults and 4 != 0) 0.dp else end.dp,
            bottom = if (defaults and 8 != 0) 0.dp else bottom.dp,
        )
}
