package app.voice4

/**
 * Only voiceProfileId is required; every other field falls back to an empty or zero default.
 */
data class BridgeVoiceProfileDto(val voiceProfileId: String, val providerName: String = "", val displayName: String = "", val language: String = "", val createdAt: Double = 0.0, val isDefault: Boolean = false) {
    companion object
}
