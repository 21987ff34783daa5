// Stand-in: TextAlign under the bare name n2 (i boxes its raw value).
package app.ui.screens

import androidx.compose.ui.text.style.TextAlign

object n2 {
    @JvmStatic
    fun i(value: Int): Any = TextAlign::class.java.getDeclaredMethod("box-impl", Int::class.javaPrimitiveType).invoke(null, value)
}
