// Stand-in: Animatable(Float) under its obfuscated name.
package m

import androidx.compose.animation.core.Animatable

object d_2 {
    @JvmStatic
    fun a(initialValue: Float): c_2 = c_2(Animatable(initialValue))
}
