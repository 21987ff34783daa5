/*
 * Runs a document scan through the view model's intent client and applies or reports its outcome,
 * and loads picked files for two screens. The scan class takes a UI state snapshot at
 * construction, so the call details and the applied result both refer to the state at request
 * time. The two loader functions read the URI on Dispatchers.IO and then update the Compose state
 * back on the caller's context. Each loader rethrows cancellation, turns any other exception into
 * a Swedish error message, and clears its busy flag in finally.
 */
package app.voice3

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.support.SupportDocument
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal class DocumentScanCoroutine(
    private val vm: ConversationViewModel,
    private val fileName: String,
    private val mime: String,
    private val bytes: ByteArray,
    private val requestSnapshot: CallAssistantUiState,
) {
    suspend operator fun invoke() {
        runCatching {
            vm.contextualIntentClient.scanDocument(fileName, mime, bytes, vm.buildCallDetails(requestSnapshot))
        }.onSuccess { result ->
            vm.applyScanResult(result, requestSnapshot)
            // The call ends only after the result has been applied to the state.
            vm.endCall()
            vm.eventLog.append(
                "owl_intent",
                "document_scan",
                if (!result.phoneNumberRaw.isNullOrBlank()) "phone_found" else "no_phone",
            )
        }.onFailure { e ->
            // Show the failure both on the scan panel and as the screen's error
            vm.uiState.update { state ->
                state.copy(
                    owlIntent = state.owlIntent.copy(working = false, workingLabel = "", error = vm.describeError(e)),
                    error = vm.describeError(e),
                )
            }
            // Falls back to "failure" when the exception class has no simple name, for example an
            // anonymous class.
            vm.eventLog.append("owl_intent", "document_scan_failed", e::class.simpleName ?: "failure")
        }
    }
}

internal suspend fun loadPickedAttachment(
    onPicked: (String, ByteArray, Boolean) -> Unit,
    onError: (String) -> Unit,
    context: Context,
    uri: Uri,
    pickerOpen: MutableState<Boolean>,
    errorText: MutableState<String?>,
    sendImmediately: MutableState<Boolean>,
    loading: MutableState<Boolean>,
) {
    try {
        val (name, data) = withContext(Dispatchers.IO) { readPickedFile(context, uri) }
        // These run only after the read succeeds, so a failed read leaves the picker open and the
        // old error text in place while onError reports the failure.
        pickerOpen.value = false
        errorText.value = null
        onPicked(name, data, sendImmediately.value)
    } catch (e: CancellationException) {
        // Rethrowing keeps a cancelled coroutine from being reported as an unreadable file.
        throw e
    } catch (e: Exception) {
        onError("Filen kunde inte l\u00e4sas. V\u00e4lj en PDF eller bild p\u00e5 h\u00f6gst 4 MB.")
    } finally {
        // The flag clears on success, failure and cancellation alike.
        loading.value = false
    }
}

internal suspend fun uploadPickedDocument(
    viewModel: DocumentViewModel,
    context: Context,
    uri: Uri,
    title: MutableState<String>,
    category: MutableState<SupportDocument?>,
    shareWithSupport: MutableState<Boolean>,
    pendingUri: MutableState<Uri?>,
    uploading: MutableState<Boolean>,
) {
    try {
        val (name, data) = withContext(Dispatchers.IO) { readSupportDocument(context, uri) }
        viewModel.uploadDocument(title.value, category.value?.id, name, data, shareWithSupport.value)
        pendingUri.value = null
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        viewModel.showError("V\u00e4lj en l\u00e4sbar PDF eller bild p\u00e5 h\u00f6gst 4 MB.")
        // On cancellation pendingUri is not cleared, because only success and ordinary exceptions
        // reach a reset.
        pendingUri.value = null
    } finally {
        uploading.value = false
    }
}
