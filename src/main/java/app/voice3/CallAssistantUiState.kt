/*
 * Holds the whole screen state of the call assistant as one immutable value, grouping goal and
 * case data, settings, search, voice profiles and enrollment, control-plane account and billing,
 * real-call bridge and conference state, and the status, error and data-job flags. Every property
 * has a default, so a bare constructor call yields a complete starting state: settings not yet
 * loaded, no active case, empty lists, the control plane logged out, the bridge route reported as
 * not configured, and search over case, transcript, document and note items sorted newest first.
 * Because it is a data class, a change is made by copying it with the changed fields, and two
 * states with equal fields compare equal.
 */
package app.voice3

import app.bridge.model.AuthState
import app.bridge.model.ControlPlaneAuthState
import app.bridge.model.ControlPlaneEntitlement
import app.bridge.model.ControlPlaneSubscription
import app.bridge.model.ControlPlaneUsage
import app.bridge.model.LoggedOutState
import app.bridge.model.ConversationalVoiceState
import app.bridge.model.SearchSort
import app.bridge.model.SubscriptionPlan
import app.bridge.model.BridgeVoiceProfile
import app.bridge.model.TtsVoice
import app.bridge.model.UserSituationProfile
import app.support.CallStrategy
import app.support.CaseFile
import app.support.ConsentState
import app.support.ConversationProfile
import app.support.DocumentDraft
import app.support.RecordingMode
import app.support.SecuritySettings
import app.support.SupportCaseBinding
import app.support.UserSettings

/**
 * The defaults are evaluated on each construction, so every fresh state gets its own nested
 * defaults. The default settings have all four consents false, Standard recording mode and the
 * remaining flags false or null. The default real-call voice uses Standard safety, a Natural
 * realism target and a fixed policy text. Several defaults pass long runs of positional arguments
 * (the settings, bridge real-call and conference states), so their meaning depends on the
 * parameter order of those constructors. If a parameter is inserted or reordered there, these
 * values can land on the wrong field without a compile error when the types still match. Text
 * fields such as pstnDestinationE164 and userPhoneE164 default to empty strings rather than null,
 * while the optional identifiers and the status and error texts default to null.
 */
data class CallAssistantUiState(
    val supportCaseBinding: SupportCaseBinding? = null,
    val goal: String = "",
    val goalNeedsPreparation: Boolean = false,
    val profile: ConversationProfile = ConversationProfile(),
    val settings: UserSettings = UserSettings(
        profile = ConversationProfile(),
        consents = ConsentState(false, false, false, false),
        security = SecuritySettings(),
        false, false, null, null, null, null, false, false, false, RecordingMode.Standard, false, false, false,
    ),
    val settingsLoaded: Boolean = false,
    val settingsLoadError: String? = null,
    val currentStrategy: CallStrategy? = null,
    val activeCase: CaseFile? = null,
    val cases: List<CaseFile> = emptyList(),
    val transcriptInput: String = "",
    val liveInsights: List<String> = emptyList(),
    val documentDraft: DocumentDraft? = null,
    val searchQuery: String = "",
    val searchResults: List<app.bridge.model.SearchResult> = emptyList(),
    val savedSearches: List<app.support.SavedSearch> = emptyList(),
    val isSearchLoading: Boolean = false,
    val searchIncludedTypes: Set<String> = setOf("case", "transcript", "document", "note"),
    val searchSort: SearchSort = SearchSort.Newest,
    val providerAdapterStatuses: List<app.voice4.ProviderAdapterStatus> = emptyList(),
    val voiceEnrollment: VoiceEnrollmentUiState = VoiceEnrollmentUiState(),
    val conversationalVoiceState: ConversationalVoiceState = ConversationalVoiceState.NotConfigured,
    val conversationalVoiceConfigured: Boolean = false,
    val lastConversationalResponse: String? = null,
    val directVoiceLines: List<DirectVoiceLine> = emptyList(),
    val directVoicePauseAvailable: Boolean = false,
    val firebaseAuthState: AuthState = UserSituationProfile,
    val customerPresentationProfile: CustomerPresentationProfileUiState = CustomerPresentationProfileUiState(),
    val controlPlaneAuthState: ControlPlaneAuthState = LoggedOutState,
    val controlPlaneEntitlement: ControlPlaneEntitlement? = null,
    val controlPlaneSubscription: ControlPlaneSubscription? = null,
    val controlPlaneUsage: ControlPlaneUsage? = null,
    val serverVoiceProfiles: List<app.bridge.model.ControlPlaneVoiceProfile> = emptyList(),
    val selectedServerVoiceProfileId: String? = null,
    val bridgeVoiceProfiles: List<BridgeVoiceProfile> = emptyList(),
    val selectedBridgeVoiceProfileId: String? = null,
    val ttsVoices: List<TtsVoice> = emptyList(),
    val selectedTtsVoiceId: String? = null,
    val owlIntent: OwlIntentUiState = OwlIntentUiState(),
    val controlPlaneLoading: Boolean = false,
    val billingPlans: List<SubscriptionPlan> = emptyList(),
    val billingBusy: Boolean = false,
    val billingMessage: String? = null,
    val billingIsActive: Boolean = false,
    val autonomyMode: AutonomyMode = AutonomyMode.ControlledAutonomous,
    val userSituationProfile: UserSituationProfileUiState = UserSituationProfileUiState(),
    val realCallVoice: RealCallVoiceUiState = RealCallVoiceUiState(
        safetyLevel = SafetyLevel.Standard,
        voiceRealismTarget = VoiceRealismTarget.Natural,
        activeSessionPolicy = "VOXA får ringa enligt användarens uppdrag. Pausa, ta över och avsluta finns alltid.",
    ),
    val callCompanionActive: Boolean = false,
    val callCompanionListening: Boolean = false,
    val callCompanionSpeaking: Boolean = false,
    val approvedSpeakingDraft: String? = null,
    val bridgeReadinessMessage: String = "VOXA Bridge route not configured.",
    val pstnDestinationE164: String = "",
    val pstnCallState: String = "VOXA Bridge route not configured",
    val pstnCallId: String? = null,
    val bridgeRealCall: BridgeRealCallUiState = BridgeRealCallUiState(
        null, null, "", "", false, false, false, null, "", "", "", "", null, null, 0, false, false, false, false, null, false, emptyList(),
    ),
    val userPhoneE164: String = "",
    val conferenceCall: ConferenceCallUiState = ConferenceCallUiState(
        null, null, false, "", "", false, "", "", "", "", "", null, false, emptyList(), null,
    ),
    val isLoading: Boolean = false,
    val message: String? = null,
    val error: String? = null,
    // The voice jobs' outcome (a clone upload, an enrollment) and its detail.
    val statusMessage: String? = null,
    val statusDetail: String? = null,
    val voiceListError: String? = null,
    // What the collectors reset when the user or the control-plane session changes.
    val supportCaseContinuityNotice: String = "",
    val pendingCallingCaseId: String? = null,
    val feedbackDrafts: List<String> = emptyList(),
    val lastAiQuestion: String? = null,
    val isDataLoading: Boolean = false,
    val callStatus: String? = null,
    val followUpCaseId: String? = null,
    val callHistory: List<String> = emptyList(),
    val callSummary: app.support.CallSummary? = null,
    // VOXA's own voice (the text speaker) and what it last said about itself.
    val isSpeaking: Boolean = false,
    val voiceStatus: String? = null,
    // The voice profile page's room check (RoomCheckLambda): one of the two texts is set.
    val ambientSuccessText: String? = null,
    val ambientFailureText: String? = null,
    // Privacy and data (SettingsActionCoroutine, EncryptedExportCoroutine): the local data job that runs, its outcome or error.
    val isDataOperationInProgress: Boolean = false,
    val dataOperationError: String? = null,
    val dataOperationStatus: String? = null,
    val archiveOperationRunning: Boolean = false,
    // The consent log, newest first, as the settings page lists it.
    val consentLog: List<com.nortador.premium.data.local.entity.ConsentLogEntity> = emptyList(),
)
