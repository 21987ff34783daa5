/*
 * Wraps a Locale so that equality, hashing and toString all use its language tag.
 */
package app.locale

import java.util.Locale

class LocaleTag(
    val locale: Locale
)
{
    override fun equals(other: Any?): Boolean
    {
        if (other == null)
            return false

        if (other !is LocaleTag)
            return false

        if (this === other)
            return true

        // Locales that produce the same tag compare equal, which matches hashCode below.
        return locale.toLanguageTag() == other.locale.toLanguageTag()
    }

    override fun hashCode(): Int
    {
        return locale.toLanguageTag().hashCode()
    }

    override fun toString(): String
    {
        return locale.toLanguageTag()
    }
}
