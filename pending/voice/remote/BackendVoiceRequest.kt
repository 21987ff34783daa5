package voice.remote

import builtins.FieldChecks
import codec.Codec

/**
 * Payload sent to the ElevenLabs backend proxy.
 *
 * It holds the text, the language tag, the provider voice id, the consent flags and the
 * synthesis settings.
 */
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
) {
    // Used by the serializer; each bit of seen marks a field that was read
    constructor(
        seen: Int,
        text: String?,
        languageTag: String?,
        providerVoiceId: String?,
        aiProcessingConsent: Boolean,
        voiceProfileConsent: Boolean,
        outputFormat: String?,
        stability: Double,
        similarityBoost: Double,
        speakerBoost: Boolean
    ) : this(
        text = run {
            // text, languageTag, providerVoiceId and voiceProfileConsent are required
            if (23 != (seen and 0x17)) {
                // 23 is 1 + 2 + 4 + 16, the bits of fields 0, 1, 2 and 4.
                FieldChecks.throwMissingFields(seen, 23, BackendVoiceRequestSerializer.descriptor)
            }
            // The cast is safe only once the mask check has passed.
            text as String
        },
        languageTag = languageTag as String,
        providerVoiceId = providerVoiceId,
        aiProcessingConsent = if ((seen and 8) == 0) true else aiProcessingConsent,
        voiceProfileConsent = voiceProfileConsent,
        outputFormat = if ((seen and 0x20) == 0) "pcm_16000" else outputFormat as String,
        stability = if ((seen and 0x40) == 0) 0.32 else stability,
        similarityBoost = if ((seen and 0x80) == 0) 0.7 else similarityBoost,
        speakerBoost = if ((seen and 0x100) == 0) true else speakerBoost
    )

    companion object {
        // Returns the single codec object for this type.
        fun serializer(): Codec<BackendVoiceRequest> = BackendVoiceRequestSerializer
    }
}
