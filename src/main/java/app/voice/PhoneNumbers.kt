/*
 * Keeps one shared h6.d_2 instance built from the default metadata provider and uses it to turn
 * raw text into a normalized number string, returning null whenever the text fails a local check
 * or is rejected by that instance.
 */
package app.voice

import com.google.i18n.phonenumbers.CountryCodeToRegionCodeMap
import com.google.i18n.phonenumbers.metadata.DefaultMetadataDependenciesProvider

/**
 * Normalizes phone numbers.
 *
 * Only numbers that start with '+' or '0' are accepted.
 */
object PhoneNumbers {
    // Creates the shared phone number utility instance if none exists yet.
    val phoneNumberUtil : h6.d_2 = synchronized(h6.d_2::class.java) {
        // Checked while holding the class lock, so concurrent first access builds the instance
        // once; a missing metadata loader throws.
        if (h6.d_2.u == null) {
            val metadataSource = DefaultMetadataDependenciesProvider.getInstance()
            val metadataLoader = metadataSource.metadataLoader
                ?: throw IllegalArgumentException("metadataLoader could not be null.")
            val util = h6.d_2(androidx.room.d_2(metadataSource.phoneNumberMetadataFileNameProvider, metadataLoader, metadataSource.metadataParser), CountryCodeToRegionCodeMap.getCountryCodeToRegionCodeMap())
            synchronized(h6.d_2::class.java) {
                h6.d_2.u = util
            }
        }
        h6.d_2.u
    }
    val numberPattern = Regex("[+0-9\\s().-]+")

    fun normalizeNumber(raw : String) : String? {
        val trimmed = raw.trim()
        // Only digits, '+', whitespace, parentheses, dots and hyphens may appear; "+1 555 abc"
        // returns null here.
        if (!numberPattern.matches(trimmed)) {
            return null
        }
        if (!(trimmed.startsWith("+") || trimmed.startsWith("0"))) {
            return null
        }

        try {
            val parsed = phoneNumberUtil.o(trimmed)
            if (parsed.d) {
                return null
            }
            if (!phoneNumberUtil.j(parsed)) {
                return null
            }

            return phoneNumberUtil.c(parsed)
        } catch (e: h6.c_2) {
            return null
        }
    }
}
