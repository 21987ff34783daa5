/*
 * One text line with an assistant flag, an id and an optional delivery.
 */
package app.voice3

import app.voice.VoiceDelivery

data class DirectVoiceLine(
    val text: String,
    val assistant: Boolean,
    val id: String,
    val delivery: VoiceDelivery? = null,
)
