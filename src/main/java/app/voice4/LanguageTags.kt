package app.voice4

import app.support.Language

/** BCP 47 tag the speech engines are given for a language. */
val Language.languageTag: String
    get() = if (this == Language.Swedish) "sv-SE" else "en"
