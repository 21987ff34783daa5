package app.voice4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The context_json part of an intent analysis upload. */
@Serializable
data class IntentContextDto(
    val language: String,
    val tone: String,
    @SerialName("selected_voice_label")
    val selectedVoiceLabel: String? = null,
    @SerialName("current_goal")
    val currentGoal: String? = null,
    val history: List<IntentHistoryDto> = emptyList(),
)
