/*
 * Plain record of one voice profile: provider, display name, language, creation time, default
 * flag.
 */
package app.bridge.model

data class BridgeVoiceProfile(
    val voiceProfileId: String,
    val providerName: String,
    val displayName: String,
    val language: String,
    val createdAt: Double,
    val isDefault: Boolean,
)
