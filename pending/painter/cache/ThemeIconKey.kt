package painter.cache

import android.content.res.Resources
import com.nortador.premium.R

/**
 * Cache key for one fixed drawable, told apart by theme alone.
 */
class ThemeIconKey(
    val theme: Resources.Theme
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Two keys are equal when their themes are equal, which keeps equals consistent with
        // hashCode.
        return other is ThemeIconKey && theme == other.theme
    }

    // The icon id is fixed, so only the theme tells keys apart
    override fun hashCode(): Int = theme.hashCode() * 31 + R.drawable.ic_voxa_premium.hashCode()

    override fun toString(): String = "Key(theme=$theme, id=2131099684)"
}
