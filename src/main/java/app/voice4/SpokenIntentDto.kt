package app.voice4

import kotlinx.serialization.Serializable

/**
 * Only contactName, matterPoints, phone numbers and confidence have defaults, so input lacking any
 * other field fails to decode.
 */
@Serializable
data class SpokenIntentDto(
    val transcript: String,
    val contactName: String? = null,
    val summaryTitle: String,
    val matterPoints: List<String> = emptyList(),
    val phoneNumberE164: String? = null,
    val phoneNumberRaw: String? = null,
    val suggestedGoal: String,
    val owlMessage: String,
    val oneClickTitle: String,
    val oneClickSubtitle: String,
    val confidence: Float = 0f,
)
