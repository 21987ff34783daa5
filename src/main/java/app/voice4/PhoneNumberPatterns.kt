/*
 * Holds a compiled E.164 pattern: a plus sign, a non-zero digit, then 7 to 14 more digits.
 */
package app.voice4

import app.bridge.model.VoiceEventMarker
import java.util.regex.Pattern

class PhoneNumberValidator : VoiceEventMarker {
    private companion object {
        val E164_PHONE_REGEX: Pattern = Pattern.compile("^\\+[1-9]\\d{7,14}$")
    }
}

/** ServiceFactory (id 44) names the validator so. */
typealias PhoneNumberPatterns = PhoneNumberValidator
