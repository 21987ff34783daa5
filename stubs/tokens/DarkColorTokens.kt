// Stand-in: material3's dark colour tokens (internal there) under the name the VOXA theme reads,
// taken from the real darkColorScheme(); packed Color values.
package tokens

import androidx.compose.material3.darkColorScheme

/**
 * Each field holds a colour's packed ULong bits as a Long, while material3's dark colour tokens
 * are Color values.
 */
object DarkColorTokens {
    private val dark = darkColorScheme()
    @JvmField val inversePrimary = dark.inversePrimary.value.toLong()
    @JvmField val inverseSurface = dark.inverseSurface.value.toLong()
    @JvmField val inverseOnSurface = dark.inverseOnSurface.value.toLong()
    @JvmField val onError = dark.onError.value.toLong()
    @JvmField val errorContainer = dark.errorContainer.value.toLong()
    @JvmField val onErrorContainer = dark.onErrorContainer.value.toLong()
    @JvmField val outline = dark.outline.value.toLong()
    @JvmField val outlineVariant = dark.outlineVariant.value.toLong()
    @JvmField val scrim = dark.scrim.value.toLong()
    @JvmField val surfaceBright = dark.surfaceBright.value.toLong()
    @JvmField val surfaceContainer = dark.surfaceContainer.value.toLong()
    @JvmField val surfaceContainerHigh = dark.surfaceContainerHigh.value.toLong()
    @JvmField val surfaceContainerHighest = dark.surfaceContainerHighest.value.toLong()
    @JvmField val surfaceContainerLow = dark.surfaceContainerLow.value.toLong()
    @JvmField val surfaceContainerLowest = dark.surfaceContainerLowest.value.toLong()
    @JvmField val surfaceDim = dark.surfaceDim.value.toLong()
}
