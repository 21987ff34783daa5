// Stand-in: a Float Animatable under its obfuscated name; d() reads its current value.
package m

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

class c_2(@JvmField val animatable: Animatable<Float, AnimationVector1D>) {
    fun d(): Any = animatable.value
}
