package app.settings.flow

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.support.ConsentState
import app.support.ConsentType
import app.support.ConversationProfile
import app.support.Language
import app.support.RecordingMode
import app.support.SecuritySettings
import app.support.UserSettings
import app.support.VoiceStyle
import com.nortador.premium.data.local.dao.AuditDao
import com.nortador.premium.data.local.entity.ConsentLogEntity
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Callers also name the settings repository so (LocalDataCleaner, the view models). */
typealias UserSettingsRepository = ConsentManager

/**
 * User settings and consents in the preferences DataStore; every consent choice is also written
 * to the consent audit log. The key names are those of SettingsKeys.
 */
class ConsentManager(val dataStore: DataStore<Preferences>, private val auditDao: AuditDao) {

    val settings: Flow<UserSettings> = dataStore.data.map { store ->
        fun flag(name: String, default: Boolean) = store[booleanPreferencesKey(name)] ?: default
        fun text(name: String) = store[stringPreferencesKey(name)]
        UserSettings(
            ConversationProfile(
                VoiceStyle.entries.find { it.name == text("tone") } ?: VoiceStyle.Professional,
                // Unknown or absent language names resolve to Swedish.
                Language.entries.find { it.name == text("language") } ?: Language.Swedish,
            ),
            // Nothing is granted until it has been stored.
            ConsentState(
                audioRecording = flag("consent_audio_recording", false),
                aiProcessing = flag("consent_ai_processing", false),
                voiceProfile = flag("consent_voice_profile", false),
                cloudSync = flag("consent_cloud_sync", false),
            ),
            SecuritySettings(
                flag("encrypted_storage", true),
                flag("allow_sensitive_logs", false),
                flag("auto_delete_transcripts", false),
            ),
            flag("onboarding_completed", false),
            flag("guide_completed", false),
            text("active_case_id"),
            text("default_voice_profile_id"),
            text("default_tts_voice_id"),
            text("owl_guide_voice_id"),
            flag("home_guide_prompt_disabled", false),
            flag("voice_guide_prompt_disabled", false),
            flag("cognitive_accessibility_mode", false),
            RecordingMode.entries.find { it.name == text("owl_assist_mode") } ?: RecordingMode.Standard,
            flag("accessibility_large_text", false),
            flag("accessibility_high_contrast", false),
            flag("accessibility_large_controls", false),
        )
    }

    /** Grants or revokes one consent and logs the choice. */
    suspend fun requestConsent(type: ConsentType, enabled: Boolean) {
        dataStore.edit { it[booleanPreferencesKey(consentKey(type))] = enabled }
        auditDao.insertConsentLog(ConsentLogEntity(UUID.randomUUID().toString(), type, enabled, null, System.currentTimeMillis()))
    }

    /** Stores the TTS voice real calls speak with (the settings' defaultTtsVoiceId). */
    suspend fun selectTtsVoice(voiceId: String) {
        dataStore.edit { it[stringPreferencesKey("default_tts_voice_id")] = voiceId }
    }

    /** Stores the default voice profile (the settings' defaultVoiceProfileId). */
    suspend fun selectProfile(profileId: String) {
        dataStore.edit { it[stringPreferencesKey("default_voice_profile_id")] = profileId }
    }

    /** Clears every stored setting, consents included; the consent audit log stays. */
    suspend fun reset() {
        dataStore.edit { it.clear() }
    }

    private fun consentKey(type: ConsentType): String = when (type) {
        ConsentType.AudioRecording -> "consent_audio_recording"
        ConsentType.AiProcessing -> "consent_ai_processing"
        ConsentType.VoiceProfile -> "consent_voice_profile"
        ConsentType.CloudSync -> "consent_cloud_sync"
    }
}
