package app.voice3

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AuthManager
import app.bridge.model.AuthState
import app.bridge.model.SignedIn
import app.cases.CaseApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class VoiceProfileViewModel(private val gateway: CaseApi, private val auth: AuthManager, private val saved: SavedStateHandle) : ViewModel() {
    private val _state = MutableStateFlow(SupportCasesUiState())
    val state: StateFlow<SupportCasesUiState> = _state.asStateFlow()
    private var enrollJob: Job? = null
    private var generation = 0L
    private var needsLoad = true
    private var pendingAction: PendingCaseAction? = null
    init {
        // Resets the screen when the signed-in account changes.
        viewModelScope.launch {
            auth.authState.collect { authState ->
                val uid = (authState as? SignedIn)?.uid
                // Also runs for the first emission when the uid differs from the initial ownerUid,
                // which resets state and marks a load as needed.
                if (uid != state.value.ownerUid) {
                    generation++
                    enrollJob?.cancel()
                    needsLoad = true
                    pendingAction = null
                    _state.value = SupportCasesUiState(ownerUid = uid)
                }
            }
        }
        // Keeps the selected case across process recreation.
        viewModelScope.launch {
            // Runs on every state emission, so a null selectedId removes the saved key instead of
            // storing null.
            state.collect { saveState(it.selectedId, "case_id") }
        }
    }
    /**
     * True only if no account change happened since the request started and the same uid is still
     * signed in.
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
        if (value == null) {
            saved.remove<Any>(key)
            return
        }
        saved[key] = value
    }
    fun reload(preserveSelection: Boolean) {
        // Unsaved edits block a reload unless the caller asks to preserve the selection.
        if (state.value.isDraftChanged && !preserveSelection) {
            showMessage("Du har osparade ändringar. Spara eller välj att hämta den aktuella versionen.")
            return
        }
        saveThen { uid ->
            val cases = gateway.listCases(uid)
            needsLoad = false
            _state.update { it.copy(cases = cases) }
        }
    }
    fun showMessage(message: String) {
        _state.update { it.copy(error = message) }
    }
    // Runs the action only for the signed-in owner and when nothing else is in progress.
    private fun saveThen(action: suspend (String) -> Unit) {
        val uid = state.value.ownerUid
        if (uid != null && !state.value.busy) {
            val current = auth.authState.value as? SignedIn
            if (current?.uid == uid) {
                // Captured before launch so the finally block can tell whether the session changed
                // while the action ran.
                val requestGeneration = generation
                _state.update { it.copy(busy = true, error = null, notice = null) }
                enrollJob = viewModelScope.launch {
                    try {
                        action(uid)
                    } finally {
                        if (isCurrentSession(uid, requestGeneration)) {
                            // busy is only cleared for the same session; after an account switch
                            // the reset state already has busy false.
                            _state.update { it.copy(busy = false) }
                        }
                    }
                }
            }
        }
    }
}
