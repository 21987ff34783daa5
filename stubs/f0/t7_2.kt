// Stand-ins: material3 Typography (t7_2) and ColorScheme (g1_2) under their obfuscated names,
// with the fields the screens read, lettered by their place in declaration order; colours are
// the packed Color values.
package f0

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

class t7_2(t: Typography) {
    @JvmField val a: TextStyle = t.displayLarge
    @JvmField val d: TextStyle = t.headlineLarge
    @JvmField val e: TextStyle = t.headlineMedium
    @JvmField val g: TextStyle = t.titleLarge
    @JvmField val h: TextStyle = t.titleMedium
    @JvmField val i: TextStyle = t.titleSmall
    @JvmField val j: TextStyle = t.bodyLarge
    @JvmField val k: TextStyle = t.bodyMedium
    @JvmField val l: TextStyle = t.bodySmall
    @JvmField val m: TextStyle = t.labelLarge
    @JvmField val n: TextStyle = t.labelMedium
    @JvmField val o: TextStyle = t.labelSmall

    /** displayLarge under the getter name that MainScreen uses. */
    fun a(): TextStyle = a
}

class g1_2(s: ColorScheme) {
    @JvmField val a: Long = s.primary.value.toLong()
    @JvmField val b: Long = s.onPrimary.value.toLong()
    @JvmField val j: Long = s.tertiary.value.toLong()
    @JvmField val l: Long = s.tertiaryContainer.value.toLong()
    @JvmField val n: Long = s.background.value.toLong()
    @JvmField val o: Long = s.onBackground.value.toLong()
    @JvmField val p: Long = s.surface.value.toLong()
    @JvmField val q: Long = s.onSurface.value.toLong()
    @JvmField val r: Long = s.surfaceVariant.value.toLong()
    @JvmField val s: Long = s.onSurfaceVariant.value.toLong()
    @JvmField val w: Long = s.error.value.toLong()
}
