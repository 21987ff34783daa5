package app.voice4

/**
 * Only success and safeMessage are required; identifiers are null when absent.
 */
data class BackendVoiceCloneResponse(val success: Boolean, val voiceId: String? = null, val voiceProfileId: String? = null, val providerVoiceId: String? = null, val providerName: String? = null, val auditId: String? = null, val safeMessage: String) {
    companion object
}
