/*
 * Holds a voice test result: the voice used, a fallback flag, clone readiness and configuration,
 * and a message.
 */
package app.bridge.model

data class BridgeVoiceTest(
    val cloudVoiceAvailable: Boolean,
    val voiceProfileId: String?,
    val provider: String?,
    val usedVoice: String,
    val voiceCloneReady: Boolean,
    val fallbackUsed: Boolean,
    val cloneProviderConfigured: Boolean,
    val safeMessage: String,
)
