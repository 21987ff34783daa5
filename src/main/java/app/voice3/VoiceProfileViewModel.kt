/*
 * Holds the support-case screen's state for the signed-in account and sends every server call
 * through one guarded path. Each change of signed-in account bumps a generation counter and
 * cancels the running request. It then either restores the form and draft saved in the
 * SavedStateHandle or clears them, and reloads the case list. saveThen launches a request only
 * when the state's owner is still signed in and nothing is busy, and it drops the request's
 * results if the account or generation changed meanwhile. A collector mirrors every state emission
 * back into the SavedStateHandle.
 */
package app.voice3

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AuthManager
import app.api.ApiException
import app.bridge.model.AuthState
import app.bridge.model.SignedIn
import app.cases.CaseApi
import app.support.SupportCallResult
import app.support.SupportCallReview
import app.support.SupportCase
import app.support.SupportCaseCreate
import app.support.SupportCaseDraft
import app.support.SupportCaseUpdate
import app.support.mergeSupportCases
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.IOException
import java.security.MessageDigest
import java.util.UUID

internal class VoiceProfileViewModel(private val gateway: CaseApi, private val auth: AuthManager, private val saved: SavedStateHandle) : ViewModel() {
    private val _state = MutableStateFlow(SupportCasesUiState())
    val state: StateFlow<SupportCasesUiState> = _state.asStateFlow()
    private var enrollJob: Job? = null
    /**
     * Bumped by each owner emission. A request compares it with the value it captured to tell
     * whether it still belongs to the current account.
     */
    private var generation = 0L
    private var needsLoad = true
    /**
     * Holds the draft read back from the SavedStateHandle. casesLoaded applies it once, and until
     * then persistState leaves the saved draft keys alone.
     */
    private var pendingAction: SavedDraft? = null
    // Set before init: the first owner emission runs inside init and reads it.
    private var restorePending = true
    init {
        // Resets the screen when the signed-in account changes, restoring what was saved for it.
        followOwner(auth.authState.map { (it as? SignedIn)?.uid }.distinctUntilChanged())
        persistState()
        // Keeps the selected case across process recreation.
        viewModelScope.launch {
            state.collect { saveState(it.selectedId, "case_id") }
        }
    }
    /**
     * Example: a request captured generation 3 for uid u1. After an account switch the generation
     * is 4 and this returns false. It also returns false when the generation is unchanged but the
     * signed-in uid differs or is missing.
     */
    fun isCurrentSession(uid: String, requestGeneration: Long): Boolean {
        if (requestGeneration == generation) {
            val current = auth.authState.value as? SignedIn
            if (current?.uid == uid) {
                return true
            }
        }
        return false
    }
    fun saveState(value: Any?, key: String) {
        // Because null removes the key, a cleared value reads back as absent, never as a stored
        // null.
        if (value == null) {
            saved.remove<Any>(key)
            return
        }
        saved[key] = value
    }
    fun reload(preserveSelection: Boolean) {
        // Unsaved edits block a plain reload. Passing true skips that guard, and the loaded cases
        // then replace the draft.
        if (state.value.isDraftChanged && !preserveSelection) {
            showMessage("Du har osparade ändringar. Spara eller välj att hämta den aktuella versionen.")
            return
        }
        saveThen { uid ->
            val cases = gateway.listCases(uid)
            needsLoad = false
            casesLoaded(cases)
        }
    }
    fun showMessage(message: String) {
        _state.update { it.copy(error = message) }
    }
    // Runs the action only for the signed-in owner and when nothing else is in progress.
    internal fun saveThen(action: suspend (String) -> Unit) {
        val uid = state.value.ownerUid
        if (uid != null && !state.value.busy) {
            val current = auth.authState.value as? SignedIn
            if (current?.uid == uid) {
                val requestGeneration = generation
                // busy is set before launching and cleared only in finally. While a request runs,
                // every other saveThen call is therefore ignored without a message.
                _state.update { it.copy(busy = true, error = null, notice = null) }
                enrollJob = viewModelScope.launch {
                    try {
                        action(uid)
                    } catch (e: ApiException) {
                        // The client's own message; a 409 also marks the draft as in conflict.
                        if (isCurrentSession(uid, requestGeneration)) {
                            // The conflict flag is only ever added here, never cleared. select and
                            // casesLoaded set it afresh.
                            _state.update { it.copy(error = e.message, conflict = it.conflict || e.status == 409) }
                        }
                    } catch (e: IOException) {
                        if (isCurrentSession(uid, requestGeneration)) {
                            _state.update { it.copy(error = "Ärendena kunde inte hämtas eller sparas. Försök igen senare.") }
                        }
                    } finally {
                        // Skipped for a stale session because followOwner has already replaced the
                        // whole state, busy included. A cancellation from followOwner arrives here
                        // after the generation bump, so it is skipped too.
                        if (isCurrentSession(uid, requestGeneration)) {
                            _state.update { it.copy(busy = false) }
                        }
                    }
                }
            }
        }
    }

    private fun followOwner(ownerUids: Flow<String?>) {
        viewModelScope.launch {
            ownerUids.collect { uid ->
                generation += 1
                // Cancelling before the state reset keeps an old account's request from writing
                // into the new account's screen. isCurrentSession catches any result that still
                // arrives.
                enrollJob?.cancel()
                enrollJob = null
                val firstOwner = generation == 1L
                // Restore happens at most once per view model, because restorePending is cleared
                // here or at the first clearing below. Example: after recreation, auth emits null
                // and then u1. The null emission is the first one and keeps the keys, and u1
                // matches the saved owner, so its form and draft come back.
                if (uid != null && restorePending && saved.get<String>("support_cases.owner_uid") == uid) {
                    restorePending = false
                    pendingAction = saved.readDraft()
                    val selectedId = saved.get<String>("support_cases.selected_id")
                    val creating = saved.get<Boolean>("support_cases.creating") ?: false
                    val newTitle = saved.get<String>("support_cases.new_title") ?: ""
                    val newSummary = saved.get<String>("support_cases.new_summary") ?: ""
                    _state.value = SupportCasesUiState(
                        ownerUid = uid,
                        selectedId = selectedId,
                        creating = creating,
                        newTitle = newTitle,
                        newSummary = newSummary,
                    )
                } else {
                    // Saved entries survive only the very first signed-out emission.
                    if (!firstOwner || uid != null) {
                        restorePending = false
                        pendingAction = null
                        // Removes every support_cases. key, including the saved draft and the
                        // analysis attempt, so nothing of one account restores into another.
                        saved.keys().filter { key -> key.startsWith("support_cases.") }
                            .forEach { key -> saved.remove<Any>(key) }
                    }
                    _state.value = SupportCasesUiState(ownerUid = uid)
                }
                // A signed-out owner gets an empty state and no request.
                if (uid != null) {
                    reload(false)
                }
            }
        }
    }

    private fun persistState() {
        viewModelScope.launch {
            // States without an owner write nothing, so the last signed-in entries stay until
            // followOwner clears them.
            state.collect { value ->
                val ownerUid = value.ownerUid ?: return@collect
                saved["support_cases.owner_uid"] = ownerUid
                saveState(value.selectedId, "support_cases.selected_id")
                saved["support_cases.creating"] = value.creating
                saved["support_cases.new_title"] = value.newTitle
                saved["support_cases.new_summary"] = value.newSummary
                // While a restored draft is pending, the draft keys still hold it and must survive
                // until casesLoaded applies it. The form fields above are written regardless.
                if (pendingAction != null) return@collect
                val case = value.selectedCase
                val formDraft = value.draft
                // A missing or unedited draft removes all draft keys, so only real unsaved edits
                // come back after recreation.
                if (case == null || formDraft == null || !value.isDraftChanged) {
                    saved.keys().filter { key -> key.startsWith("support_cases.draft.") }
                        .forEach { key -> saved.remove<Any>(key) }
                } else {
                    val previous = saved.readDraft()?.takeIf { existing -> existing.caseId == case.id }
                    val fresh = case.toSavedDraft(formDraft)
                    // On conflict the previously stored base version is kept.
                    val draft = if (value.conflict && previous != null) {
                        // Keeping the older base means a restore after recreation still compares
                        // against the version the edits started from, so casesLoaded reports the
                        // conflict again.
                        fresh.copy(baseVersion = previous.baseVersion)
                    } else {
                        fresh
                    }
                    saved["support_cases.draft.case_id"] = draft.caseId
                    saved["support_cases.draft.base_version"] = draft.baseVersion
                    saved["support_cases.draft.status"] = draft.status
                    saved["support_cases.draft.goal"] = draft.goal
                    saved["support_cases.draft.planned_action"] = draft.plannedAction
                    saved["support_cases.draft.due_date"] = draft.dueDate
                    saved["support_cases.draft.deadline_confirmed"] = draft.deadlineConfirmed
                    saved["support_cases.draft.notes"] = draft.notes
                    saved["support_cases.draft.analysis_reviewed"] = draft.analysisReviewed
                }
            }
        }
    }

    // The case page's actions (ActionReference kinds 3 and 4 ask for an analysis and
    // save a call review; the rest open, create and save cases as SupportCaseStateUpdater merges them)
    /** Opens a case, its draft built from the saved case, or goes back to the list with null. */
    fun select(caseId: String?) {
        // An id missing from the loaded list acts like null and clears both selection and draft.
        // Call results are emptied and marked unloaded, so the new case's calls appear only after
        // loadCalls.
        _state.update { current ->
            val case = current.cases.firstOrNull { it.id == caseId }
            current.copy(
                selectedId = case?.id, draft = case?.let(::draftOf), error = null, notice = null, conflict = false,
                callResults = emptyList(), callsLoaded = false,
            )
        }
    }

    fun editDraft(draft: SupportCaseDraft) {
        _state.update { it.copy(draft = draft, error = null, notice = null) }
    }

    fun startCreate(creating: Boolean) {
        _state.update { it.copy(creating = creating, newTitle = "", newSummary = "", error = null, notice = null) }
    }

    fun editNewCase(title: String, summary: String) {
        _state.update { it.copy(newTitle = title, newSummary = summary) }
    }

    /** Creates the case on the server; the server refuses a blank title and the client's message shows. */
    fun createCase() {
        val title = state.value.newTitle.trim()
        val summary = state.value.newSummary.trim()
        // Title and summary are read and trimmed at the tap. A fresh random id is generated on
        // every call, including retries.
        saveThen { uid ->
            val case = gateway.createCase(uid, SupportCaseCreate(UUID.randomUUID().toString(), title, summary))
            _state.update { it.updateFor(case, SupportCaseStateUpdate.Saved) }
        }
    }

    /** Saves the open case's draft once it validates; a newer version on the server shows as a conflict. */
    fun saveDraft() {
        val case = state.value.selectedCase ?: return
        val draft = state.value.draft ?: return
        // validate returns a message for an invalid draft and null for a valid one. The request
        // starts only when it returns null.
        draft.validate()?.let { message ->
            showMessage(message)
            return
        }
        saveThen { uid ->
            _state.update { it.copy(savingDraft = true) }
            try {
                // case.version is the version the draft was built from, and a 409 reply sets
                // conflict in saveThen. A blank or whitespace-only due date is sent as null.
                val update = SupportCaseUpdate(
                    case.version, draft.status, draft.dueDate.trim().ifBlank { null }, draft.deadlineConfirmed,
                    draft.notes, draft.goal, draft.plannedAction, draft.analysisReviewed,
                )
                val savedCase = gateway.updateCase(uid, case.id, update)
                _state.update { it.updateFor(savedCase, SupportCaseStateUpdate.Saved) }
            } finally {
                // savingDraft is cleared even when updateCase throws, before saveThen's handlers
                // run.
                _state.update { it.copy(savingDraft = false) }
            }
        }
    }

    /** The open case's calls, when the server can link calls to cases. */
    fun loadCalls() {
        val case = state.value.selectedCase ?: return
        saveThen { uid ->
            val available = gateway.hasCalls(uid)
            // When the server can't link calls, the list is empty but callsLoaded is still true.
            // caseCallsAvailable is false, which stops LambdaAdapter kind 3 from sending.
            val calls = if (available) gateway.listCalls(uid, case.id) else emptyList()
            _state.update { it.copy(callResults = calls, callsLoaded = true, caseCallsAvailable = available) }
        }
    }

    fun analyzeDocument(mimeType: String, bytes: ByteArray, consent: Boolean) {
        // The checks run in order, so missing consent is reported before an active case or a bad
        // file.
        when {
            !consent -> showMessage("Bekräfta samtycke till AI-analys först.")
            state.value.hasActiveCase() -> showMessage("Spara ditt ärende innan du analyserar ett nytt dokument.")
            // The size limit is 4 × 1024 × 1024 = 4,194,304 bytes. An empty file or any other MIME
            // type fails the same check.
            bytes.isEmpty() || bytes.size > 4 * 1024 * 1024 || mimeType !in listOf(
                "application/pdf",
                "image/jpeg",
                "image/png",
                "image/webp"
            ) -> {
                showMessage("Välj en PDF, JPG, PNG eller WebP på högst 4 MB.")
            }

            else -> {
                // The zero byte separates the MIME type from the content in the hashed input. The
                // SHA-256 result becomes 64 lowercase hex characters, two per byte.
                val digest = MessageDigest.getInstance("SHA-256")
                    .digest(mimeType.toByteArray(Charsets.UTF_8) + byteArrayOf(0) + bytes)
                    .joinToString(separator = "") { "%02x".format(it) }
                val savedRequestId = saved.get<String>("support_cases.analysis_attempt.digest")
                val savedStableRequest = saved.get<String>("support_cases.analysis_attempt.request_id")
                // Retrying the same document reuses its request id.
                val requestId = if (savedRequestId == digest && savedStableRequest != null) {
                    savedStableRequest
                } else {
                    UUID.randomUUID().toString()
                }
                // Both keys are written before the request starts, so a retry after a failure or
                // after recreation finds them. They sit under support_cases., so followOwner's
                // clearing removes them.
                saveState(digest, "support_cases.analysis_attempt.digest")
                saveState(requestId, "support_cases.analysis_attempt.request_id")
                saveThen { uid -> analyze(uid, requestId, mimeType, bytes) }
            }
        }
    }

    fun reviewCall(result: SupportCallResult, notes: String, task: String) {
        state.value.selectedCase?.let { selectedCase ->
            when {
                state.value.hasActiveCase() || state.value.editingExisting -> {
                    showMessage("Spara eller hämta den aktuella planen först.")
                }

                // Notes must be 1 to 4000 characters after trimming, so whitespace-only notes
                // fail. The task is measured untrimmed and may be empty, up to 1000 characters.
                result.caseId != selectedCase.id || notes.trim().length !in 1..4000 || task.length > 1000 -> {
                    showMessage("Kontrollera dina anteckningar och nästa steg.")
                }

                else -> {
                    saveThen { uid -> review(uid, selectedCase, result, notes, task) }
                }
            }
        }
    }

    private suspend fun analyze(uid: String, requestId: String, mimeType: String, bytes: ByteArray) {
        val case = gateway.analyzeDocument(uid, requestId, mimeType, bytes)
        _state.update { it.updateFor(case, SupportCaseStateUpdate.Saved) }
    }

    // The review is saved, then the calls are read again so the row shows it (LambdaAdapter kind 0's notice).
    private suspend fun review(uid: String, case: SupportCase, result: SupportCallResult, notes: String, task: String) {
        val updated = gateway.submitReview(uid, case.id, result.callId, SupportCallReview(notes.trim(), case.version, result.version, task))
        // If this second read fails, the review is already saved on the server, but the state
        // keeps the old case and calls, and saveThen shows the error.
        val calls = gateway.listCalls(uid, case.id)
        _state.update {
            it.updateFor(updated, SupportCaseStateUpdate.Saved)
                .copy(notice = "Granskningen och ditt nästa steg har sparats.", callResults = calls, callsLoaded = true)
        }
    }

    /**
     * The loaded list replaces the old one (CallCaseActionLambda kind 2): the selected case keeps its
     * selection and gets a draft from the saved case, unless a draft saved for that case is being
     * restored; a restored draft of an older version is a conflict.
     */
    private fun casesLoaded(cases: List<SupportCase>) {
        val restoredDraft = pendingAction
        // pendingAction is cleared first, so a restored draft is offered to this one load only,
        // whether or not it matches.
        pendingAction = null
        _state.update { current ->
            val selected = cases.firstOrNull { it.id == current.selectedId }
            // A restored draft is used only when its case is still present and selected. Otherwise
            // the draft comes from the saved case, or is null when nothing is selected.
            val restored = restoredDraft?.takeIf { selected != null && it.caseId == selected.id }
            // Example: a draft restored with base version 5 against a loaded case at version 6
            // gives conflict true. At version 5 it gives false, as does any load without a
            // restored draft.
            current.copy(
                cases = mergeSupportCases(cases),
                selectedId = selected?.id,
                draft = restored?.let {
                    SupportCaseDraft(it.status, it.dueDate, it.deadlineConfirmed, it.notes, it.goal, it.plannedAction, it.analysisReviewed)
                } ?: selected?.let(::draftOf),
                loaded = true,
                conflict = restored != null && restored.baseVersion != selected?.version?.toLong(),
            )
        }
    }

    /**
     * deadlineConfirmed is true exactly when the case has a due date, and a missing date becomes
     * an empty string.
     */
    private fun draftOf(case: SupportCase) = SupportCaseDraft(
        status = case.status,
        dueDate = case.dueDate.orEmpty(),
        deadlineConfirmed = case.dueDate != null,
        notes = case.notes,
        goal = case.goal,
        plannedAction = case.plannedAction,
        analysisReviewed = case.analysisReviewed,
    )
}
