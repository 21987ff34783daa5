package app.voice4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One voice of `GET /tts/voices`; only voice_id is required. */
@Serializable
data class TtsVoiceDto(
    @SerialName("voice_id")
    val voiceId: String,
    val name: String = "",
    val category: String? = null,
    val description: String? = null,
    @SerialName("is_owner")
    val isOwner: Boolean = false,
    @SerialName("is_cloned")
    val isCloned: Boolean = false,
)

/** The name the voice list's companion reads this serializer under. */
val TtsVoiceDtoSerializer = TtsVoiceDto.serializer()
