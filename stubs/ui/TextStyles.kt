// Stand-ins: material3's Typography (TextStyles, its 15 styles), its composition local
// (TextStyleLocals.textStyles) and LocalMinimumInteractiveComponentSize (TouchTarget.minimumSize)
// under the names the VOXA theme uses; each hands on to the real material3 one.
package ui

import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Typography
import text.TextStyle

/**
 * Unlike material3's Typography, which compares all its styles in equals and hashCode and offers
 * copy, this class keeps identity equality and has no copy. Two TextStyles built from one
 * Typography are therefore never equal.
 */
class TextStyles(
    @JvmField val displayLarge: TextStyle,
    @JvmField val displayMedium: TextStyle,
    @JvmField val displaySmall: TextStyle,
    @JvmField val headlineLarge: TextStyle,
    @JvmField val headlineMedium: TextStyle,
    @JvmField val headlineSmall: TextStyle,
    @JvmField val titleLarge: TextStyle,
    @JvmField val titleMedium: TextStyle,
    @JvmField val titleSmall: TextStyle,
    @JvmField val bodyLarge: TextStyle,
    @JvmField val bodyMedium: TextStyle,
    @JvmField val bodySmall: TextStyle,
    @JvmField val labelLarge: TextStyle,
    @JvmField val labelMedium: TextStyle,
    @JvmField val labelSmall: TextStyle,
) {
    fun typography() = Typography(
        displayLarge.style, displayMedium.style, displaySmall.style, headlineLarge.style, headlineMedium.style,
        headlineSmall.style, titleLarge.style, titleMedium.style, titleSmall.style, bodyLarge.style,
        bodyMedium.style, bodySmall.style, labelLarge.style, labelMedium.style, labelSmall.style,
    )

    companion object {
        fun of(t: Typography) = TextStyles(
            TextStyle(t.displayLarge), TextStyle(t.displayMedium), TextStyle(t.displaySmall),
            TextStyle(t.headlineLarge), TextStyle(t.headlineMedium), TextStyle(t.headlineSmall),
            TextStyle(t.titleLarge), TextStyle(t.titleMedium), TextStyle(t.titleSmall),
            TextStyle(t.bodyLarge), TextStyle(t.bodyMedium), TextStyle(t.bodySmall),
            TextStyle(t.labelLarge), TextStyle(t.labelMedium), TextStyle(t.labelSmall),
        )
    }
}

object TextStyleLocals {
    @JvmField val textStyles = runtime.CompositionLocal.reading { TextStyles.of(TypographyReader.read(it)) }
}

object TouchTarget {
    @JvmField val minimumSize = runtime.CompositionLocal.of(LocalMinimumInteractiveComponentSize) { (it as geometry.Dimension).dp() }
}
