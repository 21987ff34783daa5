package voice.remote

import kotlinx.serialization.Serializable

/**
 * Payload sent to the ElevenLabs backend proxy.
 *
 * It holds the text, the language tag, the provider voice id, the consent flags and the
 * synthesis settings.
 */
@Serializable
data class BackendVoiceRequest(
    val text: String,
    val languageTag: String,
    val providerVoiceId: String?,
    val aiProcessingConsent: Boolean = true,
    val voiceProfileConsent: Boolean,
    val outputFormat: String = "pcm_16000",
    val stability: Double = 0.32,
    val similarityBoost: Double = 0.7,
    val speakerBoost: Boolean = true
)
