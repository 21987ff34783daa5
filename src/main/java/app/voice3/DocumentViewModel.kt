package app.voice3

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AuthManager
import app.api.DocumentRepository
import app.bridge.model.AuthGateway
import app.bridge.model.SignedIn
import app.support.SupportDocument
import java.security.MessageDigest
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class DocumentViewModel internal constructor(internal val gateway: DocumentRepository, private val auth: AuthGateway, savedState: SavedStateHandle) : ViewModel() {
    internal val savedState: SavedStateHandle = savedState
    internal val state: MutableStateFlow<SupportDocumentsState> = MutableStateFlow<SupportDocumentsState>(SupportDocumentsState())
    val uiState: StateFlow<SupportDocumentsState> = this.state.asStateFlow()
    internal var requestVersion: Long = 0L
    internal var uploadJob: Job? = null
    init {
        viewModelScope.launch {
            // Follows the signed-in owner (StateCollector 0): a new owner starts from an empty state.
            auth.authState.map { (it as? SignedIn)?.uid }.filterNotNull().distinctUntilChanged().collect(StateCollector(this@DocumentViewModel, 0))
        }
    }

    suspend fun loadDocument(document: SupportDocument): ByteArray {
        val current = uiState.value
        val owner = requireNotNull(current.owner)
        // Refuses to load unless the signed-in user owns the current state and the document
        // belongs to the current case.
        require(currentToken() == owner && document.caseId == current.caseId)
        val version = requestVersion
        val bytes = gateway.download(owner, document)
        // The signed-in user, case and request must still be the same after the download.
        check(version == requestVersion && currentToken() == owner && uiState.value.caseId == document.caseId)
        return bytes
    }

    /**
     * Returns the uid only when signed in, otherwise null, which never equals a non-null owner.
     */
    internal fun currentToken(): String? {
        val au = (auth as AuthManager)
        val localT = au.authState.value
        val local = localT
        return (if (local is SignedIn) local.uid else null)
    }
    internal fun showError(message: String) {
        val failMsg = message
        val currS = state
        val transformer = { old: SupportDocumentsState ->
            old.copy(error = failMsg)
        }
        currS.update(transformer)
    }
    internal fun startUpload(block: suspend (String, SupportDocumentsState) -> SupportDocumentsState) {
        val current = uiState.value
        val owner = current.owner
        val caseId = current.caseId
        // Does nothing when there is no owner or case, an upload is running, or the signed-in user
        // has changed.
        if (owner == null || current.busy || caseId == null || currentToken() != owner) {
            return
        }
        val version = requestVersion
        state.value = current.copy(busy = true, error = null)
        // SaveDocumentCoroutine clears busy only if no newer request has bumped requestVersion, so a
        // stale upload cannot reset a newer state.
        uploadJob = viewModelScope.launch { SaveDocumentCoroutine(block, owner, current, version, this@DocumentViewModel).run() }
    }

    /**
     * Rejected while busy. Label must be 1-100 characters after trimming, the file 1 to 4194304
     * bytes (4 MB) and one of four MIME types.
     */
    fun uploadDocument(label: String, note: String?, mime: String, bytes: ByteArray, storageAccepted: Boolean) {
        if (uiState.value.busy) {
            return
        }
        if (storageAccepted &&
            label.trim().length in 1..100 &&
            bytes.size in 1..4194304 &&
            setOf("application/pdf", "image/jpeg", "image/png", "image/webp").contains(mime)
        ) {
            if (!uiState.value.loaded) {
                return
            }
            // The fingerprint hashes case id, label, note and MIME type, each followed by a NUL
            // separator, then the file bytes, so any changed field yields a new request id.
            val digest = MessageDigest.getInstance("SHA-256")
            val caseId = uiState.value.caseId
            digest.update("$caseId\u0000$label\u0000$note\u0000$mime\u0000".toByteArray(Charsets.UTF_8))
            val fingerprint = digest.digest(bytes).joinToString("") { "%02x".format(it) }
            // Reuse the request id when the same document is submitted again.
            val requestId = (if (savedState.get<String>("document.digest") == fingerprint) savedState.get<String>("document.request") else null)
                ?: UUID.randomUUID().toString()
            // Stored in the saved state so a retry after process recreation still finds the
            // earlier fingerprint and request id.
            savedState["document.digest"] = fingerprint
            savedState["document.request"] = requestId
            startUpload(DocumentUploadCoroutine(this, requestId, label, note, mime, bytes))
            return
        }
        showError("Ange dokumentnamn, v\u00e4lj en fil p\u00e5 h\u00f6gst 4 MB och godk\u00e4nn lagringen.")
    }

    // Documents of a support case: the case page names its case, the list is fetched
    // from the archive (ResolveTextCoroutine 0) and a review is saved (LegStatusUpdateLambda).

    /**
     * Binds the documents to the case the page shows and fetches its list; another case starts
     * from an empty list, and work for the earlier case is dropped.
     */
    fun openCase(caseId: String) {
        val current = uiState.value
        if (current.caseId != caseId) {
            requestVersion++
            uploadJob?.cancel()
            state.value = SupportDocumentsState(current.owner, caseId)
        }
        loadDocuments()
    }

    /** Fetches the case's document list; uploads wait until it has been fetched once (loaded). */
    fun loadDocuments() = startUpload { owner, documents ->
        (ResolveTextCoroutine(0, owner, documents, this).run() as SupportDocumentsState).copy(loaded = true)
    }
}
