/*
 * Holds a parsed spoken request as serializable data, with snake_case serial names as its keys.
 * Properties with defaults may be absent from input and take their listed value, while missing any
 * of the six properties without a default makes decoding fail.
 */
package app.voice4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SpokenIntentDto(
    val transcript: String,
    @SerialName("contact_name")
    val contactName: String? = null,
    @SerialName("summary_title")
    val summaryTitle: String,
    @SerialName("matter_points")
    val matterPoints: List<String> = emptyList(),
    @SerialName("phone_number_e164")
    val phoneNumberE164: String? = null,
    @SerialName("phone_number_raw")
    val phoneNumberRaw: String? = null,
    @SerialName("suggested_goal")
    val suggestedGoal: String,
    @SerialName("owl_message")
    val owlMessage: String,
    @SerialName("one_click_title")
    val oneClickTitle: String,
    @SerialName("one_click_subtitle")
    val oneClickSubtitle: String,
    val confidence: Float = 0f,
)
