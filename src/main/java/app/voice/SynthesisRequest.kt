/*
 * Holds the text, language and optional local voice profile for speech synthesis, with a fixed
 * output mode.
 */
package app.voice

import app.support.Language

/**
 * Request to synthesize speech.
 */
data class SynthesisRequest(val text : String, val language : Language, val localVoiceProfileId : String?) {
    /**
     * Declared in the body, so the generated equals ignores it; hashCode and toString include it
     * explicitly, and a null profile id adds 0 to the hash.
     */
    val outputMode : OutputMode = OutputMode.AppControlledPlayback

    override fun hashCode() : Int {
        var result = text.hashCode()
        result = result * 31 + language.hashCode()
        result = result * 31 + (localVoiceProfileId?.hashCode() ?: 0)
        return result * 31 + outputMode.hashCode()
    }

    override fun toString() : String = "VoiceSynthesisRequest(text=${text}, language=${language}, localVoiceProfileId=${localVoiceProfileId}, output=${outputMode})"
}
