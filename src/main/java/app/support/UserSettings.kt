package app.support

/**
 * User-level settings.
 *
 * @property profile Conversation profile
 * @property consents Consent state
 * @property security Security settings
 * @property onboardingCompleted Whether onboarding is complete
 * @property guideCompleted Whether the guide is complete
 * @property activeCaseId Currently selected case ID
 * @property defaultVoiceProfileId Default voice profile ID
 * @property defaultTtsVoiceId Default TTS voice ID
 * @property owlGuideVoiceId Owl guide voice ID
 * @property homeGuidePromptDisabled Whether the Home guide prompt is disabled
 * @property voiceGuidePromptDisabled Whether the voice guide prompt is disabled
 * @property cognitiveAccessibilityMode Whether cognitive accessibility mode is on
 * @property voxAssistMode Vox assist mode
 * @property largeTextEnabled Whether large text is enabled
 * @property highContrastEnabled Whether high contrast is enabled
 * @property largeControlsEnabled Whether large controls are enabled
 */
data class UserSettings(
    val profile: ConversationProfile,
    val consents: ConsentState,
    val security: SecuritySettings,
    val onboardingCompleted: Boolean,
    val guideCompleted: Boolean,
    val activeCaseId: String?,
    val defaultVoiceProfileId: String?,
    val defaultTtsVoiceId: String?,
    val owlGuideVoiceId: String?,
    val homeGuidePromptDisabled: Boolean,
    val voiceGuidePromptDisabled: Boolean,
    val cognitiveAccessibilityMode: Boolean,
    val voxAssistMode: RecordingMode,
    val largeTextEnabled: Boolean,
    val highContrastEnabled: Boolean,
    val largeControlsEnabled: Boolean,
)
