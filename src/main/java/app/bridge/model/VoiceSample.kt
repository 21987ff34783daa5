/*
 * Voice audio bytes with their language, where the sample rate defaults to 16000 Hz.
 */
package app.bridge.model

import app.support.Language

data class VoiceSample(
    val pcm16: ByteArray,
    val sampleRateHz: Int = 16000,
    val language: Language,
)
