package app.voice4

import app.support.Language

/** BCP 47 tag the speech engines are given for a language. */
val Language.languageTag: String
    get() = if (this == Language.Swedish) "sv-SE" else "en"

/** Language code the telephony backend takes. */
val Language.code: String
    get() = if (this == Language.Swedish) "sv" else "en"
