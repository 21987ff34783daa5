/*
 * Holds the call assistant's shared UI state and its service bindings, and turns screen actions
 * into coroutines on viewModelScope. Those coroutines read a snapshot of uiState, call a
 * repository or client, and write the results back with update. Construction starts the settings
 * collectors and loadSettings, and a second init block follows the consent log. Job fields let a
 * newer action replace or cancel an older one: searchJob for searches, callStatusJob for status
 * polling, speechJob for voice work. Call preparation is tied to callSession, whose active call id
 * is replaced before each preparation starts.
 */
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
import kotlinx.coroutines.flow.updateAndGet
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
    /**
     * sendMessage stores a new job here each time without cancelling the one already held, so two
     * loads for different uids can overlap.
     */
    var pendingSendJob: Job? = null

    /** Set while a transcript cleanup runs, so repeated settings emissions start only one. */
    var isCleanupRunning = false

    /** The bridge call's status polling and the follow-up load; a change of user cancels both. */
    var callStatusJob: Job? = null
    var followUpJob: Job? = null

    /** Reads the live insights off a case's transcript (the call planner's suggestions). */
    val promptBuilder get() = strategyParser

    /** The state under the name the merged collectors read it by. */
    val uiStateHolder get() = uiState

    /**
     * All eight coroutines run on viewModelScope, so they are cancelled together when the view
     * model is cleared. The seven collectors get the case numbers 0 to 6 in turn, and loadSettings
     * starts after them.
     */
    init {
        // The collectors (SettingsSyncCoroutine cases 0 to 6): cases, saved searches, stored voice
        // profiles, the live voice's state and events, the Firebase and control-plane sign-ins.
        for (case in 0..6) viewModelScope.launch { SettingsSyncCoroutine(case, this@ConversationViewModel).run() }
        // The root screen shows nothing but the loading view until the settings have loaded.
        viewModelScope.launch { loadSettings() }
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
        // The job is not kept, so repeated taps start independent loads. refreshStatus checks
        // billingBusy so it does not start one while another is shown as running.
        viewModelScope.launch { loadBilling() }
    }

    /** A plan's "Teckna abonnemang" button; the manager's answer is shown once the state is read again. */
    fun purchaseSubscription(productId: String) {
        viewModelScope.launch {
            // The screen is marked busy before the purchase call suspends, so the button can show
            // progress.
            uiState.update { it.copy(billingBusy = true) }
            val result = billingManager.purchaseSubscription(productId)
            // loadBilling sets billingBusy back to false and writes the membership status into
            // billingMessage. The next update then replaces that message with the purchase result,
            // so the purchase answer is what stays on screen.
            loadBilling()
            uiState.update { it.copy(billingMessage = result.safeMessage) }
        }
    }

    /**
     * Both busy flags go true first and go false only in the final update, so the screen shows
     * loading for the whole read. The two billing manager calls run outside runCatching, unlike
     * the control-plane reads, so an exception from them ends this coroutine before that final
     * update.
     */
    private suspend fun loadBilling() {
        uiState.update { it.copy(billingBusy = true, controlPlaneLoading = true) }
        val membership = billingManager.checkMembership()
        val plans = billingManager.queryProductInfos()
        // A record that can't be fetched is left out; the screen then falls back or says so.
        val subscription = runCatching { controlPlaneApiClient.getSubscriptions().firstOrNull() }.getOrNull()
        val entitlement = runCatching { controlPlaneApiClient.getEntitlements().firstOrNull() }.getOrNull()
        val usage = runCatching { controlPlaneApiClient.getUsage() }.getOrNull()
        // One update writes every field, so observers never see new plans next to an old
        // membership.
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
        // This update happens before the launch, so the phase shows at once, before the block
        // starts.
        uiState.update { it.copy(voiceEnrollment = it.voiceEnrollment.copy(operation = phase, statusText = statusText)) }
        // speechJob is replaced by the new job each time; the previous job is not cancelled or
        // awaited here.
        speechJob = viewModelScope.launch {
            try {
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // On failure the phase goes back to Idle and its status text is cleared, and the
                // error text goes to statusMessage. For example, an IOException with a blank
                // message is shown as "IOException". On success the enrollment state is left as
                // the block set it.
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

    /** The voice profiles kept on the device, as the enrollment card lists them. */
    suspend fun reloadVoiceProfiles() {
        // The profiles are read before the update, so the suspension happens outside update's
        // compare-and-set loop. Only the profiles field of the enrollment state changes.
        val profiles = localVoiceProfiles()
        uiState.update { it.copy(voiceEnrollment = it.voiceEnrollment.copy(profiles = profiles)) }
    }

    /**
     * The block runs through update, which may call it more than once if another writer changes
     * the state meanwhile. The block should therefore only derive a new state from its receiver.
     */
    fun updateState(block: CallAssistantUiState.() -> CallAssistantUiState) = uiState.update(block)

    /**
     * The onboarding's last step: marks it completed in the settings store (SettingsSyncCoroutine
     * case 8, SettingsResetCoroutine mode 3); the settings load then shows the home screen.
     */
    fun completeOnboarding() {
        // completeOnboarding does not suspend. The write runs in its own coroutine, so a caller
        // continues before the flag is stored.
        viewModelScope.launch {
            // The key is built from the enum entry's name, so renaming ONBOARDING_COMPLETED
            // changes which stored value is read and written.
            userSettingsRepository.dataStore.edit { it[booleanPreferencesKey(SettingsKeys.ONBOARDING_COMPLETED.name)] = true }
        }
    }

    /** Email sign-in from the sign-in screen (the body is androidx.lifecycle.m0_2 kind 6). */
    fun signInWithEmail(email: String, password: String) {
        viewModelScope.launch {
            // runCatching turns any exception from signInWithEmail into the result, so nothing is
            // thrown out of this coroutine.
            val result = runCatching {
                firebaseAuthProvider.signInWithEmail(email, password)
            }
            val error = result.exceptionOrNull()
            // Only the error field is written here; the signed-in state itself is not set by this
            // method.
            if (error != null) {
                uiState.update {
                    // The exception message is shown as is; a fixed fallback is used only when
                    // it is null.
                    it.copy(error = error.message ?: "Kunde inte logga in.")
                }
            } else {
                // A sign-in that succeeds clears the form's earlier error, which the data pages would show.
                uiState.update { it.copy(error = null) }
            }
        }
    }

    /** Account creation from the sign-in screen; failures show as the email sign-in's do. */
    fun signUp(displayName: String, email: String, password: String) {
        viewModelScope.launch {
            // This has the same shape as signInWithEmail. A failure writes its message, or the
            // fixed fallback, into error, and a success sets error to null.
            val error = runCatching { firebaseAuthProvider.signUp(displayName, email, password) }.exceptionOrNull()
            if (error != null) uiState.update { it.copy(error = error.message ?: "Kunde inte skapa kontot.") }
            else uiState.update { it.copy(error = null) }
        }
    }

    /** Google sign-in from the sign-in screen, which needs the activity for the account picker. */
    fun signInWithGoogle(activity: Activity) {
        viewModelScope.launch {
            // The activity is passed straight to the auth manager; this class does not store it.
            val error = runCatching { firebaseAuthProvider.signInWithGoogle(activity) }.exceptionOrNull()
            if (error != null) uiState.update { it.copy(error = error.message ?: "Kunde inte logga in.") }
            else uiState.update { it.copy(error = null) }
        }
    }

    /**
     * Follows the stored settings for as long as the scope lives (SettingsSyncCoroutine case 13);
     * a failed read leaves settingsLoaded false and shows the error with a retry.
     */
    suspend fun loadSettings() = SettingsSyncCoroutine(13, this).run()

    /** The voice backend's bridge readiness for the signed-in user, as the header shows it. */
    fun connectBackend() {
        viewModelScope.launch {
            // The health read is kept as a Result so both outcomes feed one update.
            val health = runCatching { bridgeCallClient.getHealth() }
            uiState.update {
                // On success, gatewayHealth is the health and the message is its safeMessage. On
                // failure, gatewayHealth becomes null and the message is describeError's text, so
                // an earlier health value does not stay on screen.
                it.copy(
                    bridgeRealCall = it.bridgeRealCall.copy(gatewayHealth = health.getOrNull()),
                    bridgeReadinessMessage = health.fold({ h -> h.safeMessage }, { e -> describeError(e) }),
                )
            }
        }
    }

    /** The membership and usage the home shows; on sign-in it is read once. */
    fun refreshStatus(force: Boolean) {
        // With force true, billing is always refreshed. With force false, it is refreshed only
        // while billingBusy is false, so a call made during a running load is dropped.
        if (force || !uiState.value.billingBusy) refreshBilling()
    }

    /** Stops following a call's status (a new control-plane session or a finished scan ends it). */
    fun endCall() {
        // The ?. skips a null job, so endCall can run any number of times. Clearing the field
        // afterwards lets later code see that nothing is polling.
        callStatusJob?.cancel()
        callStatusJob = null
    }

    // The Goal page's call preparation and the summary after the call.
    /** Builds the call plan and the suggestions (prepareCall's strategyParser and suggestionBuilder). */
    val strategyParser = CallPlanner()
    /**
     * This is a getter, not a copy: promptBuilder, suggestionBuilder and strategyParser all return
     * the single CallPlanner created with this view model.
     */
    val suggestionBuilder get() = strategyParser

    /** The call the preparation runs for; prepareCall drops its plan once a newer one started. */
    val callSession = CallSession()

    /** The strategy prompt: the errand as the user wrote it. */
    fun buildStrategyPrompt(state: CallAssistantUiState): String = state.goal.trim()

    /** The Goal page's field and task chips (onGoalChange): a new errand needs a new plan. */
    fun changeGoal(goal: String) {
        // Setting goalNeedsPreparation on every edit marks any earlier plan as out of date until
        // prepareCallPlan runs again.
        uiState.update { it.copy(goal = goal, goalNeedsPreparation = true) }
    }

    /**
     * The Goal page's "Skapa samtalsplan" (onGoalSelect): prepares the plan for this errand
     * (CoroutineStateMachine.prepareCall) as a new call, so an earlier preparation still running
     * is dropped when it ends.
     */
    fun prepareCallPlan(goal: String) {
        // A fresh random id is made on each press, so two presses give two different calls even
        // for the same goal.
        val callId = java.util.UUID.randomUUID().toString()
        // The active call is switched before the preparation is launched, so from here on an
        // earlier preparation no longer matches the active call.
        callSession.activeCall.value = app.bridge.model.ActiveCall(callId)
        // updateAndGet returns the state as written, with isLoading true and message cleared, and
        // prepareCall starts from that snapshot. Later edits to uiState do not change it.
        val state = uiState.updateAndGet { it.copy(goal = goal, isLoading = true, message = null) }
        // The call id is passed along so prepareCall can compare it with callSession's active call
        // when it ends.
        viewModelScope.launch { androidx.lifecycle.CoroutineStateMachine().prepareCall(this@ConversationViewModel, state, callId) }
    }

    /**
     * The Goal page's "Avsluta samtal" (onDisconnect): the active case's call has ended; its
     * summary, follow-up e-mail draft and reminders are made from the saved transcript and plan
     * and saved as collectReminders does, and the case is done.
     */
    fun finishCall() {
        // Without an active case, the method returns at once and no coroutine starts.
        val active = uiState.value.activeCase ?: return
        viewModelScope.launch {
            try {
                // The stored copy is preferred because it holds the transcript saved so far; if
                // loadCase returns null, the in-memory case is used.
                val stored = repository.loadCase(active.id) ?: active
                // One timestamp is used for updatedAtMillis, the draft and the new reminders, so
                // all three agree.
                val now = System.currentTimeMillis()
                val summary = strategyParser.summarize(stored)
                val document = strategyParser.draft(stored, summary, now)
                // The new reminders are appended to the ones the case already had; none are
                // removed, and the status becomes Done.
                val caseFile = stored.copy(
                    status = app.support.CaseStatus.Done,
                    updatedAtMillis = now,
                    summary = summary,
                    reminders = stored.reminders + strategyParser.reminders(stored, summary, now),
                )
                // collectReminders gets both the finished case and the stored case it was made
                // from, together with the draft and the summary.
                androidx.lifecycle.CoroutineStateMachine().collectReminders(this@ConversationViewModel, caseFile, stored, document, summary)
                // The success entry is written only after collectReminders returns without
                // throwing.
                eventLog.append("summary", "finish_call", "success")
            } catch (e: CancellationException) {
                // Cancellation is rethrown, so a cleared view model's cancellation is neither
                // logged as a failure nor shown.
                throw e
            } catch (e: Exception) {
                // The log gets the exception's class name, or "failure" for a class without a
                // simple name. The user gets describeError's text in message.
                eventLog.append("summary", "finish_call", e::class.simpleName ?: "failure")
                uiState.update { it.copy(message = describeError(e)) }
            }
        }
    }

    /** The Goal page's "Tillbaka till ärendet" (c0 13): the home, which holds the navigation, goes back to the bound case's page. */
    val caseReturns = kotlinx.coroutines.flow.MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /**
     * With extraBufferCapacity 1 and no replay, tryEmit returns true and drops the event when
     * nobody collects. It buffers one event for a slow collector and returns false if that buffer
     * is already full. The Boolean goes back to the caller.
     */
    fun returnToSupportCase() = caseReturns.tryEmit(Unit)

    /** The home's snackbar has shown the status message (FieldSuspendAction 0). */
    fun statusMessageShown() = uiState.update { it.copy(statusMessage = null) }

    /** The home's snackbar has shown the error message (FieldSuspendAction 1). */
    fun errorMessageShown() = uiState.update { it.copy(message = null) }

    // The settings writers (CallStarter 0-3 with SettingUpdateAction, the onboarding's switches).

    /**
     * A display choice (large text, high contrast, large controls; the theme follows the stored
     * value) or a consent, which is logged.
     */
    fun changeSetting(option: Any?, enabled: Boolean) {
        // An option of any other type matches neither branch, and nothing is written.
        viewModelScope.launch {
            when (option) {
                is settings.AccessibilityOption -> userSettingsRepository.setBoolean(option.key, enabled)
                is app.support.ConsentType -> userSettingsRepository.requestConsent(option, enabled)
            }
        }
    }

    /**
     * This second init block runs after the property initializers declared above it. It collects
     * for as long as viewModelScope lives and replaces consentLog on each emission.
     */
    init {
        // The consent log, newest first, for the settings page's consent section.
        viewModelScope.launch { repository.auditDao.observeConsentLogs().collect { log -> uiState.update { it.copy(consentLog = log) } } }
    }

    /** The language VOXA speaks and writes, stored by name. */
    fun setLanguage(language: app.support.Language) {
        // The language is stored as the enum entry's name, so reading it back depends on the entry
        // names staying the same.
        viewModelScope.launch { userSettingsRepository.setString(SettingsKeys.LANGUAGE, language.name) }
    }

    /** CallStarter kinds 0-3: auto-delete transcripts, calmer mode, encrypted storage, sensitive logs. */
    fun setSettingFlag(kind: Int, enabled: Boolean) {
        // For example, kind 0 maps to AUTO_DELETE_TRANSCRIPTS and kind 2 to ENCRYPTED_STORAGE. Any
        // other value, whether 3, 7 or -1, maps to ALLOW_SENSITIVE_LOGS.
        val key = when (kind) {
            0 -> SettingsKeys.AUTO_DELETE_TRANSCRIPTS
            1 -> SettingsKeys.COGNITIVE_ACCESSIBILITY_MODE
            2 -> SettingsKeys.ENCRYPTED_STORAGE
            else -> SettingsKeys.ALLOW_SENSITIVE_LOGS
        }
        viewModelScope.launch { userSettingsRepository.setBoolean(key, enabled) }
    }

    /** The guide's mode (text only or standard), stored by name. */
    fun setVoxAssistMode(mode: app.support.RecordingMode) {
        // The mode is stored by name, as setLanguage does, under the OWL_ASSIST_MODE key.
        viewModelScope.launch { userSettingsRepository.setString(SettingsKeys.OWL_ASSIST_MODE, mode.name) }
    }

    // The case search and the saved searches (the Search route).

    /** The query field: each change searches again (a blank query shows the prompt, no results). */
    fun updateSearchQuery(query: String) {
        // The query is written before searchCases reads uiState.value, so the search uses the new
        // text.
        uiState.update { it.copy(searchQuery = query) }
        searchCases()
    }

    /** A type chip includes or leaves out its kind of result; a search already made runs again, as a sort chip's does. */
    fun toggleSearchType(type: String) {
        // Toggling removes a type that is present and adds one that is missing. With {"a","b"}
        // included, toggling "b" gives {"a"}, and toggling it again gives {"a","b"}.
        uiState.update {
            it.copy(searchIncludedTypes = if (type in it.searchIncludedTypes) it.searchIncludedTypes - type else it.searchIncludedTypes + type)
        }
        // With a blank query only the chips change; no search runs until text is entered.
        if (uiState.value.searchQuery.isNotBlank()) searchCases()
    }

    /** A sort chip; a search already made is run again in the new order. */
    fun setSearchSort(sort: app.bridge.model.SearchSort) {
        uiState.update { it.copy(searchSort = sort) }
        if (uiState.value.searchQuery.isNotBlank()) searchCases()
    }

    /**
     * Only the latest search's job is kept; searchCases cancels it before starting the next one.
     */
    private var searchJob: Job? = null

    /** Searches the stored cases with the query, the included types and the sort (the first page). */
    fun searchCases() {
        // The snapshot is taken before isSearchLoading is set, so the search uses the query, types
        // and sort as they were at the call.
        val state = uiState.value
        uiState.update { it.copy(isSearchLoading = true) }
        // A newer search replaces a running one, so older results can't overwrite newer ones.
        searchJob?.cancel()
        // In a cancelled search, runCatching catches the cancellation and the next line rethrows
        // it, so a replaced search never reaches the update below.
        searchJob = viewModelScope.launch {
            val result = runCatching { repository.suspendSearchCases(state.searchQuery, state.searchIncludedTypes, state.searchSort, 0) }
            result.onFailure { if (it is CancellationException) throw it }
            // On failure, the results become an empty list and error gets describeError's text. On
            // success, error keeps whatever it held before.
            uiState.update {
                it.copy(
                    isSearchLoading = false,
                    searchResults = result.getOrDefault(emptyList()),
                    error = result.exceptionOrNull()?.let(::describeError) ?: it.error,
                )
            }
        }
    }

    /** "Spara sökning": the query with its filters; the saved searches' collector then lists it. */
    fun saveSearch() {
        // The snapshot is read before the launch, so later edits to the query do not change what
        // is saved.
        val state = uiState.value
        // Only a failure touches the state; a successful save changes nothing here.
        viewModelScope.launch {
            runCatching { repository.suspendSaveSearch(state.searchQuery, state.searchIncludedTypes, state.searchSort) }
                .onFailure { e -> uiState.update { it.copy(error = describeError(e)) } }
        }
    }

    /** A saved search opened: its query, filters and order come back and it runs again. */
    fun runSavedSearch(saved: app.support.SavedSearch) {
        // Filters "all" keep the types now included, while filters "a,b" become {"a","b"}. A sort
        // name that matches no SearchSort entry keeps the current sort.
        uiState.update {
            it.copy(
                searchQuery = saved.query,
                searchIncludedTypes = if (saved.filters == "all") it.searchIncludedTypes else saved.filters.split(",").toSet(),
                searchSort = app.bridge.model.SearchSort.entries.find { sort -> sort.name == saved.sort } ?: it.searchSort,
            )
        }
        // searchCases runs here even when the saved query is blank, unlike in the chip handlers.
        searchCases()
    }

    /** A saved search's "Ta bort" (SearchActionCoroutine variant 0): CallbackAction hands on its id. */
    fun deleteSavedSearch(id: String) {
        // No state update follows; the deletion reaches the screen only through the saved
        // searches' collector.
        viewModelScope.launch { repository.auditDao.deleteSavedSearch(id) }
    }

    /**
     * A case opened from "Mina ärenden" or a search result: it becomes the active case, which the
     * case page shows, and is stored as the settings' active case.
     */
    fun openCase(caseFile: app.support.CaseFile) {
        // Opening a case clears goalNeedsPreparation and takes the case's own strategy. A case
        // with no document drafts keeps the draft already on screen.
        uiState.update {
            // liveInsights is computed inside the update lambda, so it is computed again if the
            // update retries.
            it.copy(
                activeCase = caseFile,
                goalNeedsPreparation = false,
                currentStrategy = caseFile.strategy,
                documentDraft = caseFile.documentDrafts.firstOrNull() ?: it.documentDraft,
                liveInsights = promptBuilder.n(caseFile.transcript),
            )
        }
        // SuspendActionLambda 0 only switches the settings' active case id.
        viewModelScope.launch { SuspendActionLambda(this@ConversationViewModel, caseFile, 0)(this) }
    }

    // The DirectVoice page's start.
    /**
     * Starts the live voice conversation with VOXA (no phone call) in the settings' language and
     * voice style; the session checks the consents and the backend the membership. The previous
     * conversation's lines go.
     */
    fun startConversationalVoice() {
        // Settings are read before the clearing update, which touches no settings field, so the
        // snapshot is still current when start is called.
        val settings = uiState.value.settings
        // The lines are cleared before start, so the page shows an empty conversation even if
        // start throws.
        uiState.update { it.copy(directVoiceLines = emptyList(), lastConversationalResponse = null, error = null) }
        conversationalVoiceEngine.start(
            app.bridge.model.ConversationalVoiceConfig(
                language = settings.profile.language,
                tone = settings.profile.voiceStyle,
                serverVoiceProfileId = settings.defaultVoiceProfileId,
            ),
        )
    }

    // Privacy and data: the account and data pages' actions, each running its merged body on the view model's scope.

    /** SettingsActionCoroutine: 0 deletes local data, 1 makes a local backup, 3 signs out of the control plane, 4 restores the latest backup. */
    fun runSettingsAction(variant: Int) {
        // The job is not kept, so a running action can only be cancelled by clearing the view
        // model.
        viewModelScope.launch { SettingsActionCoroutine(variant, this@ConversationViewModel).execute() }
    }

    /** The portable encrypted archive at the place the user chose: mode 0 writes it there, 1 imports it. */
    fun runPortableArchive(mode: Int, uri: android.net.Uri, password: String) {
        // The password is handed straight to runEncryptedExport; this class does not store it.
        viewModelScope.launch { runEncryptedExport(mode, uri, password) }
    }

    /** Asks the account backend for an export of the account's data (DataExportCoroutine). */
    fun requestDataExport() {
        viewModelScope.launch { runDataExport() }
    }

    /**
     * Profil's "Logga ut", once confirmed: the control-plane session ends (SettingsActionCoroutine
     * 3), private VOXA data leaves this phone and the account signs out, so the app goes back to
     * the sign-in page, as after the erasure. The onboarding, which holds nothing private, stays done.
     */
    fun signOut() {
        viewModelScope.launch {
            // The control-plane sign-out runs first and is awaited before local data is removed
            // and the account signs out.
            SettingsActionCoroutine(3, this@ConversationViewModel).execute()
            // runCatching swallows a failure while deleting local data, so the sign-out continues.
            runCatching { secureDataDeletionManager.deleteAllLocalData() }
            // completeOnboarding launches its own write and returns at once, so the sign-out does
            // not wait for the flag.
            completeOnboarding()
            firebaseAuthProvider.signOut()
            // A fresh state replaces everything else, including the cases, search and billing
            // fields. Only the settings, settingsLoaded and the auth state read after signOut
            // carry over.
            uiState.value = CallAssistantUiState(
                settings = uiState.value.settings, settingsLoaded = uiState.value.settingsLoaded,
                firebaseAuthState = firebaseAuthProvider.authState.value,
            )
        }
    }

    /** Asks the account backend to erase the account, then wipes this phone's data and signs out (AccountDeletionCoroutine). */
    fun requestAccountErasure() {
        // The deletion object is invoked as a function on this view model; the job is not kept.
        viewModelScope.launch { AccountDeletionCoroutine(this@ConversationViewModel)() }
    }

    /** BackgroundJob kind 5: writes the diagnostics file and shows its name and the start of its checksum. */
    fun exportDiagnostics() {
        viewModelScope.launch {
            // A checksum longer than 16 characters is cut to its first 16 followed by "...", and a
            // shorter one is shown whole. On failure, message is cleared so only the error shows.
            runCatching { diagnosticsExporter.export() }
                .onSuccess { result ->
                    uiState.update { it.copy(message = "Diagnostik exporterad. Fil: ${result.file.name} SHA-256: ${result.checksum.take(16)}...") }
                }
                .onFailure { e -> uiState.update { it.copy(message = null, error = describeError(e)) } }
        }
    }

    // Letter scan: what the intent backend is told, and the intent card it answers with.

    /**
     * The context of a letter scan: language, voice style, the chosen voice, the goal typed so far
     * and the latest stored cases (the client sends at most twelve of them).
     */
    fun buildCallDetails(snapshot: CallAssistantUiState) = app.bridge.model.ContextualIntentContext(
        language = if (snapshot.settings.profile.language == app.support.Language.Swedish) "sv" else "en",
        tone = snapshot.settings.profile.voiceStyle.name.lowercase(),
        selectedVoiceLabel = snapshot.ttsVoices.firstOrNull { it.voiceId == snapshot.selectedTtsVoiceId }?.name,
        currentGoal = snapshot.goal.ifBlank { null },
        history = snapshot.cases.sortedByDescending { it.updatedAtMillis }.map { case ->
            app.bridge.model.ContextualIntentHistoryItem(case.title, case.summary?.summary.orEmpty(), null, case.updatedAtMillis)
        },
    )

    /**
     * Shows the scan's intent card; its suggested goal becomes the goal unless the user changed
     * the goal while the scan ran.
     */
    fun applyScanResult(result: app.bridge.model.ContextualIntentResult, snapshot: CallAssistantUiState) {
        // The check runs inside update against the current goal, so an edit made while the scan
        // ran keeps the user's text.
        uiState.update {
            // If the goal was "A" when the scan started and is still "A", a suggestion "B" sets
            // the goal to "B" and marks it for preparation. If the goal is now "C", it stays "C".
            // A blank suggestion changes nothing but the card.
            val goalUntouched = it.goal == snapshot.goal && result.suggestedGoal.isNotBlank()
            // This update can set goalNeedsPreparation but never clears it. owlIntent is replaced
            // by a new state holding only this result, so its other fields go back to their
            // defaults.
            it.copy(
                owlIntent = OwlIntentUiState(lastResult = result),
                goal = if (goalUntouched) result.suggestedGoal else it.goal,
                goalNeedsPreparation = it.goalNeedsPreparation || goalUntouched,
            )
        }
    }

    // The conference call's status job, its failed reads in a row and case,
    // and the bridge call's last turns (CallActions.kt).
    var conferencePollJob: Job? = null
    var conferenceErrorCount = 0
    var conferenceCaseId: String? = null
    /**
     * The turns start empty and the whole list is replaced rather than edited in place.
     */
    var bridgeTurns: List<app.bridge.model.BridgeTurn> = emptyList()

    /**
     * The case page's call (ViewModelActionFunction 6): the support case is bound to the next
     * call and its prepared text becomes the errand, to be planned on the Goal page. Without a
     * signed-in user there is no owner to bind, so the Goal page does not open.
     */
    fun prepareSupportCaseCall(case: app.support.SupportCase, text: String): Boolean {
        // Any auth state other than SignedIn returns false before anything is written.
        val uid = (uiState.value.firebaseAuthState as? SignedIn)?.uid ?: return false
        uiState.update {
            // The binding records the case's version along with its id, so the call is tied to the
            // case as it was when prepared.
            it.copy(
                supportCaseBinding = app.support.SupportCaseBinding(uid, case.id, case.version, case.title),
                goal = text,
                goalNeedsPreparation = true,
            )
        }
        return true
    }
}
