package app.ui.screens

import android.view.View
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density
import androidx.lifecycle.viewModelScope
import app.voice3.ConversationViewModel
import app.voice3.ConferenceJoinCoroutine
import app.voice3.DocumentScanCoroutine
import app.voice3.DocumentAnalysisCoroutine
import app.voice3.ProfileSaveCoroutine
import app.voice3.BridgeCallCoroutine
import app.voice3.VoiceProfileViewModel
import app.voice3.CustomerPresentationMode
import app.voice4.BackendIntentClient
import app.archive.FunctionDispatcher
import app.ui.dragdrop.ShadowBuilder
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.security.MessageDigest
import java.util.UUID

/**
 * Three-argument action on a view model or view; [kind] selects which action runs
 * on [receiver].
 */
class ActionReference(
    private val receiver: Any,
    private val kind: Int
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Each branch casts p1, p2 and p3 to fixed types, so a wrong argument type or receiver throws
     * ClassCastException rather than being ignored.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        0 -> {
            val name = p1 as String
            val label = p2 as String
            val code = p3 as String
            val model = receiver as ConversationViewModel
            // Status and error are cleared before the coroutine starts, so any message shown
            // afterwards comes from this join.
            model.uiState.update { it.copy(statusMessage = null, error = null) }
            model.viewModelScope.launch {
                ConferenceJoinCoroutine(model, name, label, code)
            }
            Unit
        }

        2 -> {
            val name = p1 as String
            val label = p2 as String
            val audience = p3 as CustomerPresentationMode
            val model = receiver as ConversationViewModel
            // Without a signed-in state nothing happens and no error is shown.
            val authState = model.uiStateHolder.state.value.firebaseAuthState as? SignedIn
            if (authState != null) {
                val uid = authState.uid
                model.uiState.update {
                    it.copy(
                        customerPresentationProfile = it.customerPresentationProfile.copy(saving = true),
                        error = null
                    )
                }
                model.viewModelScope.launch {
                    ProfileSaveCoroutine(
                        model = model,
                        displayName = name,
                        companyName = label,
                        audience = audience,
                        uid = uid
                    )
                }
            }
            Unit
        }

        3 -> {
            val mimeType = p1 as String
            val bytes = p2 as ByteArray
            val consent = p3 as Boolean
            val model = receiver as VoiceProfileViewModel
            when {
                !consent -> model.showMessage("Bekräfta samtycke till AI-analys först.")
                model.state.value.hasActiveCase() -> model.showMessage("Spara ditt ärende innan du analyserar ett nytt dokument.")
                // Size limit is 4 * 1024 * 1024 = 4194304 bytes; empty input is rejected as well.
                bytes.isEmpty() || bytes.size > 4 * 1024 * 1024 || mimeType !in listOf(
                    "application/pdf",
                    "image/jpeg",
                    "image/png",
                    "image/webp"
                ) -> {
                    model.showMessage("Välj en PDF, JPG, PNG eller WebP på högst 4 MB.")
                }

                else -> {
                    // The digest covers the MIME type, a zero separator byte and the content, so
                    // identical bytes declared under a different type get a different id.
                    val digest = MessageDigest.getInstance("SHA-256")
                        .digest(mimeType.toByteArray(Charsets.UTF_8) + byteArrayOf(0) + bytes)
                        .joinToString(separator = "") { "%02x".format(it) }
                    // The stored digest and request id are read before being overwritten, so a
                    // retry compares against the previous attempt.
                    val savedRequestId = model.savedState.get<String>("support_cases.analysis_attempt.digest")
                    val savedStableRequest = model.savedState.get<String>("support_cases.analysis_attempt.request_id")
                    // Retrying the same document reuses its request id.
                    val requestId = if (savedRequestId == digest && savedStableRequest != null) {
                        savedStableRequest
                    } else {
                        UUID.randomUUID().toString()
                    }
                    // Both keys are saved even on reuse, so the pair always describes the latest
                    // attempt.
                    model.saveState(digest, "support_cases.analysis_attempt.digest")
                    model.saveState(requestId, "support_cases.analysis_attempt.request_id")
                    model.saveThen { DocumentAnalysisCoroutine(model, requestId, mimeType, bytes) }
                }
            }
            Unit
        }

        4 -> {
            val result = p1 as SupportCallResult
            val notes = p2 as String
            val task = p3 as String
            val model = receiver as VoiceProfileViewModel
            // When no case is selected the action does nothing and shows no message.
            model.state.value.selectedCase()?.let { selectedCase ->
                when {
                    model.state.value.hasActiveCase() || model.state.value.editingExisting -> {
                        model.showMessage("Spara eller hämta den aktuella planen först.")
                    }

                    // Notes must be 1 to 4000 characters after trimming, so whitespace-only notes
                    // fail; the task length is checked untrimmed.
                    result.caseId != selectedCase.id || notes.trim().length !in 1..4000 || task.length > 1000 -> {
                        model.showMessage("Kontrollera dina anteckningar och nästa steg.")
                    }

                    else -> {
                        model.saveThen { BridgeCallCoroutine(model, selectedCase, result, notes, task) }
                    }
                }
            }
            Unit
        }

        else -> {
            // Only a missing transfer payload is accepted here.
            if (p1 != null) throw ClassCastException()
            val decorationSize = p2 as Size
            @Suppress("UNCHECKED_CAST")
            val drawDragDecoration = p3 as (DrawScope.() -> Unit)
            val view = receiver as View
            val resources = view.context.resources
            // Density takes both the display density and the font scale from the view's own
            // resources, so the drag shadow matches that view's screen.
            val density = Density(resources.displayMetrics.density, resources.configuration.fontScale)
            FunctionDispatcher.startDrag(
                view,
                null,
                ShadowBuilder(density, decorationSize, drawDragDecoration)
            )
        }
    }
}
