package app.settings.flow

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.http.SettingKey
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
 * to the consent audit log; a reset clears them without logging. The keys are SettingsKeys'.
 */
class ConsentManager(val dataStore: DataStore<Preferences>, private val auditDao: AuditDao) {

    val settings: Flow<UserSettings> = dataStore.data.map { store ->
        fun flag(key: SettingKey, default: Boolean) = store[booleanPreferencesKey(key.name)] ?: default
        fun text(key: SettingKey) = store[stringPreferencesKey(key.name)]
        UserSettings(
            ConversationProfile(
                VoiceStyle.entries.find { it.name == text(SettingsKeys.TONE) } ?: VoiceStyle.Professional,
                // Unknown or absent language names resolve to Swedish.
                Language.entries.find { it.name == text(SettingsKeys.LANGUAGE) } ?: Language.Swedish,
            ),
            // Nothing is granted until it has been stored.
            ConsentState(
                audioRecording = flag(SettingsKeys.CONSENT_AUDIO_RECORDING, false),
                aiProcessing = flag(SettingsKeys.CONSENT_AI_PROCESSING, false),
                voiceProfile = flag(SettingsKeys.CONSENT_VOICE_PROFILE, false),
                cloudSync = flag(SettingsKeys.CONSENT_CLOUD_SYNC, false),
            ),
            SecuritySettings(
                flag(SettingsKeys.ENCRYPTED_STORAGE, true),
                flag(SettingsKeys.ALLOW_SENSITIVE_LOGS, false),
                flag(SettingsKeys.AUTO_DELETE_TRANSCRIPTS, false),
            ),
            flag(SettingsKeys.ONBOARDING_COMPLETED, false),
            flag(SettingsKeys.GUIDE_COMPLETED, false),
            text(SettingsKeys.ACTIVE_CASE_ID),
            text(SettingsKeys.DEFAULT_VOICE_PROFILE_ID),
            text(SettingsKeys.DEFAULT_TTS_VOICE_ID),
            text(SettingsKeys.OWL_GUIDE_VOICE_ID),
            flag(SettingsKeys.HOME_GUIDE_PROMPT_DISABLED, false),
            flag(SettingsKeys.VOICE_GUIDE_PROMPT_DISABLED, false),
            flag(SettingsKeys.COGNITIVE_ACCESSIBILITY_MODE, false),
            RecordingMode.entries.find { it.name == text(SettingsKeys.OWL_ASSIST_MODE) } ?: RecordingMode.Standard,
            flag(SettingsKeys.ACCESSIBILITY_LARGE_TEXT, false),
            flag(SettingsKeys.ACCESSIBILITY_HIGH_CONTRAST, false),
            flag(SettingsKeys.ACCESSIBILITY_LARGE_CONTROLS, false),
        )
    }

    /** Grants or revokes one consent and logs the choice. */
    suspend fun requestConsent(type: ConsentType, enabled: Boolean) {
        dataStore.edit { it[booleanPreferencesKey(consentKey(type).name)] = enabled }
        auditDao.insertConsentLog(ConsentLogEntity(UUID.randomUUID().toString(), type, enabled, null, System.currentTimeMillis()))
    }

    /** Stores the TTS voice real calls speak with (the settings' defaultTtsVoiceId). */
    suspend fun selectTtsVoice(voiceId: String) {
        dataStore.edit { it[stringPreferencesKey(SettingsKeys.DEFAULT_TTS_VOICE_ID.name)] = voiceId }
    }

    /** Stores the default voice profile (the settings' defaultVoiceProfileId). */
    suspend fun selectProfile(profileId: String) {
        dataStore.edit { it[stringPreferencesKey(SettingsKeys.DEFAULT_VOICE_PROFILE_ID.name)] = profileId }
    }

    /** Clears every stored setting, consents included; the consent audit log stays. */
    suspend fun reset() {
        dataStore.edit { it.clear() }
    }

    // The settings page's and onboarding's writers (BooleanSettingCoroutine mode 0, StringSettingCoroutine,
    // SettingsResetCoroutine modes 1-4, SettingUpdateAction kinds 0-3).

    /** Stores one switch. */
    suspend fun setBoolean(key: SettingKey, enabled: Boolean) {
        dataStore.edit { it[booleanPreferencesKey(key.name)] = enabled }
    }

    /** Stores one text setting; null removes the key, so readers see it as unset. */
    suspend fun setString(key: SettingKey, value: String?) {
        dataStore.edit {
            if (value == null) it.remove(stringPreferencesKey(key.name)) else it[stringPreferencesKey(key.name)] = value
        }
    }

    /** The case the assistant works on (StringSettingCoroutine mode 0). */
    suspend fun setActiveCaseId(caseId: String?) = setString(SettingsKeys.ACTIVE_CASE_ID, caseId)

    private fun consentKey(type: ConsentType): SettingKey = when (type) {
        ConsentType.AudioRecording -> SettingsKeys.CONSENT_AUDIO_RECORDING
        ConsentType.AiProcessing -> SettingsKeys.CONSENT_AI_PROCESSING
        ConsentType.VoiceProfile -> SettingsKeys.CONSENT_VOICE_PROFILE
        ConsentType.CloudSync -> SettingsKeys.CONSENT_CLOUD_SYNC
    }

    /** Stores the case the assistant works on (the settings' activeCaseId), as a prepared call sets it. */
    suspend fun save(activeCaseId: String) {
        dataStore.edit { it[stringPreferencesKey(SettingsKeys.ACTIVE_CASE_ID.name)] = activeCaseId }
    }
}
