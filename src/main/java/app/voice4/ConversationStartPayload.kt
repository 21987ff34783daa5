/*
 * Request body for starting a conversation; the snake_case property names serve directly as JSON
 * keys. The secondary constructor fixes goal to a set sentence, strategy to an empty string and
 * both consent flags to true. The caller supplies mode, language, tone, voice profile and voice
 * consent.
 */
package app.voice4

import kotlinx.serialization.Serializable

@Serializable
data class ConversationStartPayload(
    val conversation_mode: String,
    val goal: String,
    val language: String,
    val tone: String,
    val strategy: String,
    val voice_profile_id: String?,
    val ai_consent: Boolean = true,
    val voice_consent: Boolean,
    val transparency_acknowledged: Boolean = true
) {
    /**
     * Direktsamtal i appen: fast mål och tom strategi.
     */
    constructor(
        conversation_mode: String,
        language: String,
        tone: String,
        voice_profile_id: String?,
        voice_consent: Boolean
    ) : this(
        conversation_mode = conversation_mode,
        goal = "Prata direkt med användaren i VOXA-appen.",
        language = language,
        tone = tone,
        strategy = "",
        voice_profile_id = voice_profile_id,
        ai_consent = true,
        voice_consent = voice_consent,
        transparency_acknowledged = true
    )
}
