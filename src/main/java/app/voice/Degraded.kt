package app.voice

/** State set while speech falls back to local TTS. */
data class Degraded(val safeMessage : String)
