/*
 * A conversation's voice style and language, which default to each enum's first entry.
 */
package app.support

data class ConversationProfile(
    val voiceStyle: VoiceStyle = VoiceStyle.Professional,
    val language: Language = Language.Swedish,
)
