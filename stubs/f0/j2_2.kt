// Stand-in: material3 MaterialTheme under its obfuscated name, with the VOXA theme's colours,
// shapes and text styles (their stand-ins in app.ui and ui) handed to the real one.
package f0

import androidx.compose.material3.MaterialTheme

object j2_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(
        colors: app.ui.ContentColors, shapes: app.ui.ContentShapes, typography: ui.TextStyles,
        content: composition.ComposableLambda, composer: i0.p_2, changed: Int,
    ) = runIn(composer) {
        MaterialTheme(colors.scheme(), shapes.shapes(), typography.typography(), content.content)
    }
}
