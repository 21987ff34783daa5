// Stand-in: Modifier.background under its obfuscated name (color as a packed Color value).
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object a_2 {
    @JvmStatic
    fun a(modifier: Any, color: Long, shape: Any): Modifier = (modifier as Modifier).background(Color(color.toULong()), shape as Shape)
}
