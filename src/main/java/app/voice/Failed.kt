package app.voice

/** Failed state carrying a safe message. */
data class Failed(val safeMessage : String)
