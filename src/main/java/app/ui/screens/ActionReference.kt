/*
 * Casts its three untyped arguments and the receiver according to kind, then starts one of two
 * view-model actions. Kind 0 clears messages and launches a conference join. Kind 1 checks backend
 * configuration and AI consent, either posting an error and zeroing the image bytes or flagging
 * work in progress and launching a document scan. Any other kind throws.
 */
package app.ui.screens

import androidx.lifecycle.viewModelScope
import app.voice3.ConversationViewModel
import app.voice3.ConferenceJoinCoroutine
import app.voice3.DocumentScanCoroutine
import app.voice4.BuildConfig
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Three-argument action on a view model or view; [kind] selects which action runs
 * on [receiver].
 */
class ActionReference(
    private val receiver: Any,
    private val kind: Int
) : (Any?, Any?, Any?) -> Any? {
    /**
     * All casts run before any state update, so a mismatched argument throws ClassCastException
     * and leaves the UI state untouched.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        // The conference's controls: call id, the bridge's action, the logged source.
        0 -> {
            val name = p1 as String
            val label = p2 as String
            val code = p3 as String
            val model = receiver as ConversationViewModel
            model.uiState.update { it.copy(statusMessage = null, error = null) }
            model.viewModelScope.launch {
                ConferenceJoinCoroutine(model, name, label, code, 0)(this)
            }
            Unit
        }

        1 -> {
            val displayName = p1 as String
            val mimeType = p2 as String
            val bytes = p3 as ByteArray
            val model = receiver as ConversationViewModel
            // This snapshot is taken before the working flag is set below, so the scan coroutine
            // receives the state as it was before this call.
            val current = model.uiStateHolder.value
            when {
                // The backend check comes first, so with no backend and no consent only the
                // backend error is shown.
                BuildConfig.BACKEND_BASE_URL.isBlank() -> {
                    // The caller's array is overwritten when the image is rejected.
                    bytes.fill(0)
                    model.uiState.update {
                        it.copy(error = "VOXA backend saknas. VOXA:s kamera kräver VOXA_CONVERSATION_API_URL.")
                    }
                }

                !current.settings.consents.aiProcessing -> {
                    bytes.fill(0)
                    model.uiState.update {
                        it.copy(error = "AI-samtycke krävs innan VOXA får läsa bilden.")
                    }
                }

                else -> {
                    model.uiState.update {
                        it.copy(
                            owlIntent = it.owlIntent.copy(
                                working = true,
                                workingLabel = "VOXA läser bilden..."
                            ),
                            statusMessage = null,
                            error = null
                        )
                    }
                    // The bytes are passed unchanged to the scan coroutine here.
                    model.viewModelScope.launch {
                        DocumentScanCoroutine(model, displayName, mimeType, bytes, current)()
                    }
                }
            }
            // Every branch that returns, including the rejected ones, yields Unit.
            Unit
        }

        else -> throw IllegalArgumentException("ActionReference kind $kind")
    }
}
