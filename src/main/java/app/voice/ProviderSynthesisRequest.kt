package app.voice

import app.support.Language

/**
 * Text-to-speech request sent to a voice provider.
 */
data class ProviderSynthesisRequest(val text : String, val language : Language, val providerVoiceId : String?) {
    /**
     * The label says VoiceProviderSynthesisRequest, not the class name, and prints the full text.
     */
    override fun toString() : String = "VoiceProviderSynthesisRequest(text=${text}, language=${language}, providerVoiceId=${providerVoiceId})"
}
