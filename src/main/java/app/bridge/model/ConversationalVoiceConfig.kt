/*
 * Settings for an in-app voice conversation, where language and tone must be supplied and every
 * other field has a default.
 */
package app.bridge.model

import app.support.Language
import app.support.VoiceStyle

data class ConversationalVoiceConfig(
    val caseId: String = "direct-in-app",
    val goal: String = "Prata direkt med anv\u00e4ndaren i VOXA-appen.",
    val strategy: String = "",
    val language: Language,
    val tone: VoiceStyle,
    val localVoiceProfileId: String? = null,
    val serverVoiceProfileId: String? = null,
    val conversationMode: String = "in_app",
)
