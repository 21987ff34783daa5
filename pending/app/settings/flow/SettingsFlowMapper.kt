/*
 * Converts each upstream flow emission into one domain value for a downstream collector, with
 * caseIndex choosing the projection once per instance. Each emit casts the incoming value to the
 * type its case expects, converts it and forwards the result. Case 4 throws instead when the
 * action does not carry a value. The secondary constructor fixes case 1, which builds UserSettings
 * from a SettingsStore and fills in defaults for missing keys.
 */
package app.settings.flow

import app.bridge.model.AuthState
import app.bridge.model.ConversationalVoiceState
import app.bridge.model.SaveClickAction
import app.bridge.model.SignedIn
import app.datastore.Action
import app.datastore.DismissAction
import app.datastore.ErrorAction
import app.datastore.InitialAction
import app.datastore.ValueAction
import app.http.SettingsStore
import app.support.ConsentState
import app.support.ConversationProfile
import app.support.Language
import app.support.RecordingMode
import app.support.SavedSearch
import app.support.SecuritySettings
import app.support.UserSettings
import app.support.VoiceStyle
import com.nortador.premium.data.local.relation.CallCaseWithDetails
import com.nortador.premium.data.local.entity.SavedSearchEntity
import com.nortador.premium.data.local.entity.VoiceProfileEntity
import com.nortador.premium.data.local.toDomain
import kotlinx.coroutines.flow.FlowCollector

/**
 * The only state is the two constructor values, so one instance handles any number of emissions
 * the same way.
 */
class SettingsFlowMapper(
    private val downstream: FlowCollector<Any?>,
    /** Which value to project from each upstream emission. */
    private val caseIndex: Int,
) : FlowCollector<Any?> {

    /** Maps stored preferences to [UserSettings]; the repository itself is not used. */
    constructor(downstream: FlowCollector<Any?>, userSettingsRepository: ConsentManager) : this(downstream, 1)

    /**
     * A value of the wrong runtime type for the chosen case fails with ClassCastException, and
     * nothing is emitted.
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {

            0 -> {
                // Forwards only the consents part of the settings.
                val settings = value as UserSettings
                downstream.emit(settings.consents)
            }

            1 -> {
                val store = value as SettingsStore
                // Stored enum names must match an entry's name exactly. A missing key and an
                // unknown name both fall back to the default, so a stored tone that matches no
                // VoiceStyle gives Professional.
                val tone = store.get(SettingsKeys.TONE) as String?
                val language = store.get(SettingsKeys.LANGUAGE) as String?

                val voiceStyle = tone?.let { VoiceStyle.entries.find { s -> s.name == it } } ?: VoiceStyle.Professional
                val lang = language?.let { Language.entries.find { l -> l.name == it } } ?: Language.Swedish
                val conversationProfile = ConversationProfile(voiceStyle, lang)

                // Every consent defaults to false when its key is absent, so a store with no
                // consent keys grants nothing.
                val consents = ConsentState(
                    audioRecording = store.get(SettingsKeys.CONSENT_AUDIO_RECORDING) as Boolean? ?: false,
                    aiProcessing = store.get(SettingsKeys.CONSENT_AI_PROCESSING) as Boolean? ?: false,
                    voiceProfile = store.get(SettingsKeys.CONSENT_VOICE_PROFILE) as Boolean? ?: false,
                    cloudSync = store.get(SettingsKeys.CONSENT_CLOUD_SYNC) as Boolean? ?: false,
                )

                // Encrypted storage is the only security flag that defaults to true. The other two
                // default to false.
                val securitySettings = SecuritySettings(
                    encryptedStorage = store.get(SettingsKeys.ENCRYPTED_STORAGE) as Boolean? ?: true,
                    allowSensitiveLogs = store.get(SettingsKeys.ALLOW_SENSITIVE_LOGS) as Boolean? ?: false,
                    autoDeleteTranscripts = store.get(SettingsKeys.AUTO_DELETE_TRANSCRIPTS) as Boolean? ?: false,
                )

                // The four ID fields stay null when unset. The assist mode follows the enum
                // fallback used above and defaults to Standard.
                val userSettings = UserSettings(
                    conversation = conversationProfile,
                    consents = consents,
                    security = securitySettings,
                    hasCompletedOnboarding = store.get(SettingsKeys.ONBOARDING_COMPLETED) as Boolean? ?: false,
                    hasCompletedFirstRunGuide = store.get(SettingsKeys.GUIDE_COMPLETED) as Boolean? ?: false,
                    activeCaseId = store.get(SettingsKeys.ACTIVE_CASE_ID) as String?,
                    defaultVoiceProfileId = store.get(SettingsKeys.DEFAULT_VOICE_PROFILE_ID) as String?,
                    defaultTtsVoiceId = store.get(SettingsKeys.DEFAULT_TTS_VOICE_ID) as String?,
                    owlGuideVoiceId = store.get(SettingsKeys.OWL_GUIDE_VOICE_ID) as String?,
                    homeGuidePromptDisabled = store.get(SettingsKeys.HOME_GUIDE_PROMPT_DISABLED) as Boolean? ?: false,
                    voiceGuidePromptDisabled = store.get(SettingsKeys.VOICE_GUIDE_PROMPT_DISABLED) as Boolean? ?: false,
                    cognitiveAccessibilityMode = store.get(SettingsKeys.COGNITIVE_ACCESSIBILITY_MODE) as Boolean? ?: false,
                    owlAssistMode = (store.get(SettingsKeys.OWL_ASSIST_MODE) as String?)?.let { m ->
                        RecordingMode.entries.find { it.name == m }
                    } ?: RecordingMode.Standard,
                    accessibilityLargeText = store.get(SettingsKeys.ACCESSIBILITY_LARGE_TEXT) as Boolean? ?: false,
                    accessibilityHighContrast = store.get(SettingsKeys.ACCESSIBILITY_HIGH_CONTRAST) as Boolean? ?: false,
                    accessibilityLargeControls = store.get(SettingsKeys.ACCESSIBILITY_LARGE_CONTROLS) as Boolean? ?: false,
                )

                downstream.emit(userSettings)
            }

            2 -> {
                val authState = value as AuthState
                // Any state other than SignedIn yields null, so downstream still receives an
                // emission, a null uid, when the user is not signed in.
                val uid = (authState as? SignedIn)?.uid
                downstream.emit(uid)
            }

            // Gives the same projection as case 2.
            3 -> {
                val authState = value as AuthState
                val uid = (authState as? SignedIn)?.uid
                downstream.emit(uid)
            }

            4 -> {
                val pref = value as Action
                // Rethrowing the stored error inside emit fails the whole collection instead of
                // emitting anything.
                if (pref is ErrorAction) {
                    throw pref.error
                }
                // Dismiss and initial actions raise IllegalStateException through error. Any other
                // action that is not a ValueAction throws NoWhenBranchMatchedException.
                if (pref !is ValueAction) {
                    if (pref is DismissAction || pref is InitialAction) {
                        error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                    throw NoWhenBranchMatchedException()
                }
                // Only a ValueAction reaches this point, so its payload is forwarded unchanged.
                downstream.emit(pref.value)
            }

            5 -> {
                // Emits true only when the state equals SaveClickAction, and false for every other
                // state.
                downstream.emit(value as ConversationalVoiceState == SaveClickAction)
            }

            6 -> {
                downstream.emit((value as List<CallCaseWithDetails>).map { it.toDomain() })
            }

            7 -> {
                // Renames entity fields into SavedSearch: filters becomes filterJson, sort becomes
                // sortOrder, and the two millis timestamps become the epoch-millis fields.
                val list = value as List<SavedSearchEntity>
                downstream.emit(
                    list.map { e ->
                        SavedSearch(
                            id = e.id,
                            query = e.query,
                            filterJson = e.filters,
                            sortOrder = e.sort,
                            createdAtEpochMillis = e.createdAtMillis,
                            updatedAtEpochMillis = e.updatedAtMillis,
                        )
                    },
                )
            }

            else -> {
                // Any caseIndex outside 0 to 7, including negative ones, lands here and expects a
                // list of voice profile entities.
                val entities = value as List<VoiceProfileEntity>
                downstream.emit(entities.map { it.toDomain() })
            }
        }
    }
}
