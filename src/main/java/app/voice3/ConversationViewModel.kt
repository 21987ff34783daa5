package app.voice3

import android.app.Activity
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AuthManager
import app.account.BackendClient
import app.api.VoxaApiClient
import app.archive.EventLog
import app.bridge.model.ActivityMessageHandler
import app.bridge.model.AuthState
import app.bridge.model.BridgeGateway
import app.bridge.model.CapturedVoiceSample
import app.bridge.model.SignedIn
import app.bridge.model.SpeechUploader
import app.casework.CallCaseRepository
import app.settings.flow.SettingsKeys
import app.settings.flow.UserSettingsRepository
import app.support.UserSettings
import app.voice4.VoiceProfileManager
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The call assistant's view model. Its actions live in the classes that R8 merged out of it
 * (SettingsSyncCoroutine, ChatSessionCollector, the function references of MainScreen …); this
 * class holds what they share: the state they update and the bindings they call.
 */
class ConversationViewModel internal constructor(
    val repository: CallCaseRepository,
    internal val firebaseAuthProvider: AuthManager,
    val firebaseBackendSessionClient: BackendClient,
    val userSettingsRepository: UserSettingsRepository,
    val eventLog: EventLog,
    val billingManager: ActivityMessageHandler,
    val controlPlaneApiClient: VoxaApiClient,
    val voiceCloudEnrollmentClient: SpeechUploader,
    val bridgeCallClient: BridgeGateway,
    val voiceProfileEngine: VoiceProfileManager,
    // The bindings the merged bodies (SettingsSyncCoroutine, SettingsActionCoroutine, …) reach by
    // these names.
    internal val conversationalVoiceEngine: app.voice4.VoiceSession,
    val speechPlayer: app.voice4.TextSpeaker,
    val voiceSampleRecorder: app.voice4.AudioSampleCollector,
    val userDataArchiveManager: app.archive.ArchiveManager,
    val secureDataDeletionManager: app.archive.LocalDataCleaner,
    val controlPlaneSessionManager: app.api.SessionRepository,
    val telephonyClient: app.voice4.TelephonyClient,
    val contextualIntentClient: app.voice4.BackendIntentClient,
    val diagnosticsExporter: app.archive.DiagnosticsExporter,
    val reminderScheduler: app.voice4.ReminderScheduler,
) : ViewModel() {

    // Callers update it by compare-and-set (update, compareAndSet).
    val uiState = MutableStateFlow(CallAssistantUiState())

    /** The running speech or voice upload; a new upload waits until it has ended. */
    var speechJob: Job? = null

    /** The three enrollment recordings, null until each is recorded; enrollCloudVoice needs all three. */
    val enrollmentSamples = MutableList<CapturedVoiceSample?>(3) { null }

    /** The uid whose presentation profile has loaded, and the load that runs. */
    var pendingTranscriptId: String? = null
    var pendingSendJob: Job? = null

    /** Set while a transcript cleanup runs, so repeated settings emissions start only one. */
    var isCleanupRunning = false

    init {
        // The root screen shows nothing but the loading view until the settings have loaded.
        viewModelScope.launch { loadSettings() }
        // The root screen shows sign-in until the Firebase state is SignedIn (SettingsSyncCoroutine
        // case 5).
        viewModelScope.launch { firebaseAuthProvider.authState.collect { onAuthState(it) } }
    }

    // The parts of ChatSessionCollector kind 5 whose members exist.
    private fun onAuthState(auth: AuthState) {
        val signedInUid = (auth as? SignedIn)?.uid
        // A support-case binding belongs to one signed-in user; drop it when the user changes.
        if (uiState.value.supportCaseBinding?.ownerUid != signedInUid) {
            uiState.update {
                if (it.supportCaseBinding != null) it.copy(
                    supportCaseBinding = null,
                    currentStrategy = null,
                    activeCase = null
                ) else it
            }
        }
        uiState.update { oldState ->
            oldState.copy(
                firebaseAuthState = auth
            )
        }
        if (auth is SignedIn) {
            // A load is started only when the loaded uid differs from this uid and no load is
            // active, which keeps repeated emissions from loading twice.
            if (pendingTranscriptId != auth.uid && (pendingSendJob?.isActive != true)) {
                sendMessage(auth.uid)
                refreshBilling()
            }
        } else {
            pendingSendJob?.cancel()
            pendingTranscriptId = null
        }
    }

    /** Loads the signed-in user's presentation profile from the backend session (loadProfile). */
    fun sendMessage(uid: String) {
        pendingSendJob = viewModelScope.launch { loadProfile(uid) }
    }

    /**
     * The subscription screen's state: membership and plans from the billing manager, the
     * subscription, entitlement and usage records from the control plane. "Återställ köp" runs it
     * again.
     */
    fun refreshBilling() {
        viewModelScope.launch { loadBilling() }
    }

    /** A plan's "Teckna abonnemang" button; the manager's answer is shown once the state is read again. */
    fun purchaseSubscription(productId: String) {
        viewModelScope.launch {
            uiState.update { it.copy(billingBusy = true) }
            val result = billingManager.purchaseSubscription(productId)
            loadBilling()
            uiState.update { it.copy(billingMessage = result.safeMessage) }
        }
    }

    private suspend fun loadBilling() {
        uiState.update { it.copy(billingBusy = true, controlPlaneLoading = true) }
        val membership = billingManager.checkMembership()
        val plans = billingManager.queryProductInfos()
        // A record that can't be fetched is left out; the screen then falls back or says so.
        val subscription = runCatching { controlPlaneApiClient.getSubscriptions().firstOrNull() }.getOrNull()
        val entitlement = runCatching { controlPlaneApiClient.getEntitlements().firstOrNull() }.getOrNull()
        val usage = runCatching { controlPlaneApiClient.getUsage() }.getOrNull()
        uiState.update {
            it.copy(
                billingBusy = false,
                billingIsActive = membership.active,
                billingMessage = membership.statusMessage,
                billingPlans = plans,
                controlPlaneSubscription = subscription,
                controlPlaneEntitlement = entitlement,
                controlPlaneUsage = usage,
                controlPlaneLoading = false,
            )
        }
    }

    /**
     * Runs a voice job (an upload, the enrollment) as the speech job: the enrollment card shows
     * the phase and status text while it runs; a failure ends the phase and is shown as the status.
     */
    fun speakText(phase: CallPhase, statusText: String?, block: suspend () -> Unit) {
        uiState.update { it.copy(voiceEnrollment = it.voiceEnrollment.copy(operation = phase, statusText = statusText)) }
        speechJob = viewModelScope.launch {
            try {
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                uiState.update {
                    it.copy(
                        voiceEnrollment = it.voiceEnrollment.copy(operation = CallPhase.Idle, statusText = null),
                        statusMessage = describeError(e),
                    )
                }
            }
        }
    }

    /** The text a failure is shown with: its own message, else its kind. */
    fun describeError(error: Throwable): String =
        error.message?.takeIf { it.isNotBlank() } ?: error::class.simpleName ?: "Okänt fel"

    /** The control plane's voice profiles, as the enrollment card lists them. */
    suspend fun reloadVoiceProfiles() {
        val profiles = controlPlaneApiClient.getVoices()
        uiState.update { it.copy(voiceEnrollment = it.voiceEnrollment.copy(profiles = profiles)) }
    }

    fun updateState(block: CallAssistantUiState.() -> CallAssistantUiState) = uiState.update(block)

    /**
     * The onboarding's last step: marks it completed in the settings store (SettingsSyncCoroutine
     * case 8, SettingsResetCoroutine mode 3); the settings load then shows the home screen.
     */
    fun completeOnboarding() {
        viewModelScope.launch {
            userSettingsRepository.dataStore.edit { it[booleanPreferencesKey(SettingsKeys.ONBOARDING_COMPLETED.name)] = true }
        }
    }

    /** Email sign-in from the sign-in screen (the body is androidx.lifecycle.m0_2 kind 6). */
    fun signInWithEmail(email: String, password: String) {
        viewModelScope.launch {
            val result = runCatching {
                firebaseAuthProvider.signInWithEmail(email, password)
            }
            val error = result.exceptionOrNull()
            if (error != null) {
                uiState.update {
                    // The exception message is shown as is; a fixed fallback is used only when
                    // it is null.
                    it.copy(error = error.message ?: "Kunde inte logga in.")
                }
            }
        }
    }

    /** Account creation from the sign-in screen; failures show as the email sign-in's do. */
    fun signUp(displayName: String, email: String, password: String) {
        viewModelScope.launch {
            val error = runCatching { firebaseAuthProvider.signUp(displayName, email, password) }.exceptionOrNull()
            if (error != null) uiState.update { it.copy(error = error.message ?: "Kunde inte skapa kontot.") }
        }
    }

    /** Google sign-in from the sign-in screen, which needs the activity for the account picker. */
    fun signInWithGoogle(activity: Activity) {
        viewModelScope.launch {
            val error = runCatching { firebaseAuthProvider.signInWithGoogle(activity) }.exceptionOrNull()
            if (error != null) uiState.update { it.copy(error = error.message ?: "Kunde inte logga in.") }
        }
    }

    /**
     * Follows the stored settings for as long as the scope lives (SettingsSyncCoroutine case 13);
     * a failed read leaves settingsLoaded false and shows the error with a retry.
     */
    suspend fun loadSettings() {
        try {
            userSettingsRepository.settings.collect { applySettings(it) }
        } catch (e: CancellationException) {
            // Cancellation must be rethrown so the scope can stop this coroutine; the generic
            // catch below would otherwise swallow it and report a false settings error.
            throw e
        } catch (e: Exception) {
            // Stored settings could not be read; show the error to the user
            uiState.update {
                // The same message goes to both the persistent error field and the one-shot
                // message.
                it.copy(
                    settingsLoadError = "Dina inställningar kunde inte läsas. Försök igen.",
                    message = "Dina inställningar kunde inte läsas. Försök igen.",
                )
            }
        }
    }

    // One settings emission (ChatSessionCollector kind 7).
    private suspend fun applySettings(settings: UserSettings) {
        uiState.update { oldState ->
            val activeCase = if (!oldState.goalNeedsPreparation) oldState.activeCase ?: settings.activeCaseId?.let { id -> oldState.cases.firstOrNull { case -> case.id == id } } else null
            val voices = oldState.ttsVoices
            oldState.copy(
                settingsLoaded = true,
                profile = settings.profile, settings = settings,
                settingsLoadError = null,
                currentStrategy = activeCase?.strategy ?: oldState.currentStrategy,
                activeCase = activeCase,
                documentDraft = activeCase?.documentDrafts?.firstOrNull() ?: oldState.documentDraft,
                // The default voice is only used while no voices are listed or the list offers it.
                selectedTtsVoiceId = oldState.selectedTtsVoiceId ?: settings.defaultTtsVoiceId?.takeIf { id -> voices.isEmpty() || voices.any { voice -> voice.voiceId == id } },
                error = if (oldState.error != oldState.settingsLoadError) oldState.error else null,
            )
        }
        val retentionEnabled = settings.security.autoDeleteTranscripts
        // When retention is turned off the running flag is reset so a later enable can start a
        // cleanup; while a cleanup is already running, a repeated settings emission returns
        // without starting a second one.
        if (!retentionEnabled || isCleanupRunning) {
            if (!retentionEnabled) isCleanupRunning = false
            return
        }
        isCleanupRunning = true
        // Transcripts older than 30 days are pruned.
        val cutoffMs = System.currentTimeMillis() - 30.days.inWholeMilliseconds
        val deleted = repository.pruneTranscriptsBefore(cutoffMs)
        eventLog.append("retention", "transcript_cleanup", "deleted_${deleted}")
    }

    // Privacy and data (issue 20): the account and data pages' actions, each running its merged body on the view model's scope.

    /** SettingsActionCoroutine: 0 deletes local data, 1 makes a local backup, 3 signs out of the control plane, 4 restores the latest backup. */
    fun runSettingsAction(variant: Int) {
        viewModelScope.launch { SettingsActionCoroutine(variant, this@ConversationViewModel).execute() }
    }

    /** The portable encrypted archive at the place the user chose: mode 0 writes it there, 1 imports it. */
    fun runPortableArchive(mode: Int, uri: android.net.Uri, password: String) {
        viewModelScope.launch { runEncryptedExport(mode, uri, password) }
    }

    /** Asks the account backend for an export of the account's data (DataExportCoroutine). */
    fun requestDataExport() {
        viewModelScope.launch { runDataExport() }
    }

    /** Asks the account backend to erase the account, then wipes this phone's data and signs out (AccountDeletionCoroutine). */
    fun requestAccountErasure() {
        viewModelScope.launch { AccountDeletionCoroutine(this@ConversationViewModel)() }
    }

    /** BackgroundJob kind 5: writes the diagnostics file and shows its name and the start of its checksum. */
    fun exportDiagnostics() {
        viewModelScope.launch {
            runCatching { diagnosticsExporter.export() }
                .onSuccess { result ->
                    uiState.update { it.copy(message = "Diagnostik exporterad. Fil: ${result.file.name} SHA-256: ${result.checksum.take(16)}...") }
                }
                .onFailure { e -> uiState.update { it.copy(message = null, error = describeError(e)) } }
        }
    }
}
