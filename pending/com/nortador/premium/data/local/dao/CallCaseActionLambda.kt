/*
 * Bundles unrelated callbacks into one function object. Two forward a case or summary write to
 * static DAO task functions with a continuation. One rebuilds the support-case UI state with any
 * saved draft, and one registers a lifecycle observer. The others handle a picked audio file, a
 * captured image and a chosen help topic. Callers fix the four slots and the kind once at
 * construction, and each invoke call then casts the slots to the types that kind expects.
 */
package com.nortador.premium.data.local.dao

import android.content.Context
import android.net.Uri
import androidx.lifecycle.p_2
import app.callbacks.Callback
import app.disposable.LifecycleDisposable
import app.observer.StateObserver
import app.state.ObservableValue
import app.support.HelpTopic
import app.support.SupportCase
import app.support.SupportCaseDraft
import app.ui.screens.AssistantScreens
import app.ui.screens.PickedVoiceAudio
import app.ui.screens.readAudioFile
import app.ui.screens.readImageBytes
import app.ui.screens.setDialogVisible
import app.voice3.SavedDraft
import app.voice3.SupportCasesUiState
import app.voice3.VoiceProfileViewModel
import com.nortador.premium.data.local.entity.CallCaseEntity
import com.nortador.premium.data.local.entity.SummaryEntity
import kotlin.coroutines.Continuation

// Several small actions share this class; [kind] selects the one that [invoke] runs.
class CallCaseActionLambda(
    @JvmField val owner: Any?,
    @JvmField val subject: Any?,
    @JvmField val payload: Any?,
    @JvmField val extra: Any?,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    /**
     * Stores goals in payload and summary in extra, the slots kind 1 reads them back from, so the
     * parameter order here differs from the stored order.
     */
    constructor(dao: CallCaseDao_Impl, caseId: String, summary: SummaryEntity, goals: List<*>) :
        this(dao, caseId, goals, summary, 1)

    /**
     * Puts the saved draft in subject and the case list in payload, matching the casts kind 2
     * applies.
     */
    constructor(viewModel: VoiceProfileViewModel, cases: List<*>, saved: SavedDraft?, flag: Boolean?) :
        this(viewModel, saved, cases, flag, 2)

    /**
     * The argument's type depends on kind: a Continuation for 0 and 1, the current
     * SupportCasesUiState for 2, ignored for 3, a nullable Uri for 4, a Boolean success flag for 5
     * and a HelpTopic otherwise; a mismatch fails the cast with ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? =
        when (kind) {
            // Hands the stored entity and both lists unchanged to the DAO's static save task
            // together with the continuation.
            0 -> CallCaseDao_Impl.saveCaseTask(owner as CallCaseDao_Impl, subject as CallCaseEntity,
                payload as List<Nothing>, extra as List<Nothing>, argument as Continuation<Any?>)
            1 -> CallCaseDao_Impl.replaceSummaryTask(owner as CallCaseDao_Impl, subject as String,
                extra as SummaryEntity, payload as List<Nothing>, argument as Continuation<Any?>)
            2 -> {
                val viewModel = owner as VoiceProfileViewModel
                val cases = payload as List<SupportCase>
                val saved = subject as SavedDraft?
                val flag = extra as Boolean?
                val state = argument as SupportCasesUiState
                viewModel.pendingSelection = null
                // If no case has the state's selected id, selected is null, so no draft is built
                // and the new state gets a null case id.
                val selected = cases.firstOrNull { it.id == state.selectedCaseId }
                val draft = if (selected != null) {
                    val note = selected.note
                    // A missing note becomes an empty string while the third argument records
                    // whether a note existed, so a case with no note and one with an empty note
                    // stay distinct.
                    SupportCaseDraft(selected.title, note ?: "", note != null, selected.goal,
                        selected.openingLine, selected.closingLine, selected.confirmed)
                } else {
                    null
                }
                val restored = if (saved != null) {
                    // A saved draft is reused only for the same case id; a draft saved for another
                    // case is dropped.
                    val matching = if (selected != null && saved.caseId == selected.id) saved else null
                    if (matching != null && draft != null) {
                        SupportCaseDraft.fromSaved(matching.title, matching.note, matching.hasNote, matching.goal,
                            matching.openingLine, matching.closingLine, matching.confirmed)
                    } else {
                        null
                    }
                } else {
                    null
                }
                // A restored draft that differs from the case counts as changed unless the revisions match.
                val changed = if (saved != null && restored != null && restored != draft) {
                    // For example, a saved revision of 4 against a case revision of 4 gives false
                    // even when fields differ, while 3 against 4 gives true.
                    if (selected != null) saved.revision != selected.revision else true
                } else {
                    false
                }
                // Prefers the restored draft over the one built from the case; flag is passed
                // through as given.
                SupportCasesUiState.withChanges(state, cases, selected?.id, restored ?: draft, false, null, null,
                    changed, false, null, null, null, false, flag, 16081)
            }
            3 -> {
                val lifecycle = owner as p_2
                val context = subject as Context
                val first = payload as ObservableValue<Any?>
                val second = extra as ObservableValue<Any?>
                val observer = StateObserver(context, first, second, 1)
                // The same observer instance is given to the lifecycle and to the returned
                // disposable, which also keeps the first value.
                lifecycle.a(observer)
                LifecycleDisposable(lifecycle, observer, first, 2)
            }
            4 -> {
                val context = owner as Context
                val callback = subject as Callback
                val error = payload as ObservableValue<Any?>
                val name = extra as ObservableValue<Any?>
                // A null Uri leaves both error and callback untouched.
                val uri = argument as Uri?
                if (uri != null) {
                    // Any exception from reading is caught; its message, or a fixed fallback when
                    // it has none, is written to error.
                    runCatching { readAudioFile(context, uri) }
                        .onSuccess { audio: PickedVoiceAudio ->
                            error.value = null
                            // Success first clears a previous error, then passes the current name
                            // value, which must be a String, with the file's name, mime type and
                            // bytes.
                            callback.onPicked(name.value as String, audio.fileName, audio.mimeType, audio.bytes)
                        }
                        .onFailure { e ->
                            error.value = e.message ?: "Kunde inte l\u00e4sa ljudfilen."
                        }
                }
                Unit
            }
            5 -> {
                val pendingUri = owner as ObservableValue<Any?>
                val context = subject as Context
                val onImage = payload as (String, String, ByteArray) -> Unit
                val error = extra as ObservableValue<Any?>
                val success = argument as Boolean
                val uri = pendingUri.value as Uri?
                pendingUri.value = null
                if (success && uri != null) {
                    runCatching { readImageBytes(context, uri) }
                        .onSuccess { bytes: ByteArray ->
                            error.value = null
                            // Every image is reported with the same fixed file name and a JPEG
                            // mime type, whatever its source.
                            onImage("voxa_owl_document.jpg", "image/jpeg", bytes)
                        }
                        .onFailure { e ->
                            error.value = e.message ?: "Kunde inte l\u00e4sa bilden."
                        }
                }
                Unit
            }
            else -> {
                val dismiss = owner as () -> Unit
                val onFirstTask = subject as () -> Unit
                val navigate = payload as (AssistantScreens) -> Unit
                val dialogVisible = extra as ObservableValue<Any?>
                val task = argument as HelpTopic
                // The dialog is hidden and dismiss runs before any topic is handled.
                setDialogVisible(dialogVisible, false)
                dismiss()
                // Only ordinals 0 to 3 have branches, so any further HelpTopic constant would
                // throw here until it gets a branch.
                when (task.ordinal) {
                    0 -> onFirstTask()
                    1, 2 -> navigate(AssistantScreens.CaseManagement)
                    3 -> navigate(AssistantScreens.DirectVoice)
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
        }
}
