/*
 * Declares the SettingKey constants that the settings coroutines pass to SettingsStore, each made
 * from a string name.
 */
package app.settings.flow;

import app.http.SettingKey;

/**
 * Abstract and holding only static fields, it serves as a namespace; code refers to SettingsKeys
 * members directly.
 */
public abstract class SettingsKeys {
    public static final SettingKey TONE = new SettingKey("tone");
    public static final SettingKey LANGUAGE = new SettingKey("language");
    /**
     * ConsentCoroutine chooses among these four consent keys by ConsentType ordinals 0 to 3, in
     * this order.
     */
    public static final SettingKey CONSENT_AUDIO_RECORDING = new SettingKey("consent_audio_recording");
    public static final SettingKey CONSENT_AI_PROCESSING = new SettingKey("consent_ai_processing");
    public static final SettingKey CONSENT_VOICE_PROFILE = new SettingKey("consent_voice_profile");
    public static final SettingKey CONSENT_CLOUD_SYNC = new SettingKey("consent_cloud_sync");
    public static final SettingKey ENCRYPTED_STORAGE = new SettingKey("encrypted_storage");
    public static final SettingKey ALLOW_SENSITIVE_LOGS = new SettingKey("allow_sensitive_logs");
    public static final SettingKey AUTO_DELETE_TRANSCRIPTS = new SettingKey("auto_delete_transcripts");
    /**
     * SettingsResetCoroutine mode 3 sets this key to true, and mode 1 sets GUIDE_COMPLETED to
     * true.
     */
    public static final SettingKey ONBOARDING_COMPLETED = new SettingKey("onboarding_completed");
    public static final SettingKey GUIDE_COMPLETED = new SettingKey("guide_completed");
    /**
     * StringSettingCoroutine writes or removes these four string keys in modes 0, 2, 1 and 3
     * respectively.
     */
    public static final SettingKey ACTIVE_CASE_ID = new SettingKey("active_case_id");
    public static final SettingKey DEFAULT_VOICE_PROFILE_ID = new SettingKey("default_voice_profile_id");
    public static final SettingKey DEFAULT_TTS_VOICE_ID = new SettingKey("default_tts_voice_id");
    public static final SettingKey OWL_GUIDE_VOICE_ID = new SettingKey("owl_guide_voice_id");
    /**
     * SettingsResetCoroutine sets both prompt flags to true, in modes 2 and 4.
     */
    public static final SettingKey HOME_GUIDE_PROMPT_DISABLED = new SettingKey("home_guide_prompt_disabled");
    public static final SettingKey VOICE_GUIDE_PROMPT_DISABLED = new SettingKey("voice_guide_prompt_disabled");
    public static final SettingKey COGNITIVE_ACCESSIBILITY_MODE = new SettingKey("cognitive_accessibility_mode");
    public static final SettingKey OWL_ASSIST_MODE = new SettingKey("owl_assist_mode");
    public static final SettingKey ACCESSIBILITY_LARGE_TEXT = new SettingKey("accessibility_large_text");
    public static final SettingKey ACCESSIBILITY_HIGH_CONTRAST = new SettingKey("accessibility_high_contrast");
    public static final SettingKey ACCESSIBILITY_LARGE_CONTROLS = new SettingKey("accessibility_large_controls");
}
