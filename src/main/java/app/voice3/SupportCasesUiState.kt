/*
 * Holds the immutable UI state for support cases: the list, the selection, the edit draft, flags
 * and call results. The derived properties are recomputed on each read from cases, selectedId,
 * draft, busy and conflict.
 */
package app.voice3

import app.support.SupportCallResult
import app.support.SupportCase
import app.support.SupportCaseDraft

internal data class SupportCasesUiState(
    val ownerUid: String? = null,
    val cases: List<SupportCase> = emptyList(),
    val selectedId: String? = null,
    val draft: SupportCaseDraft? = null,
    val busy: Boolean = false,
    val loaded: Boolean = false,
    val error: String? = null,
    val notice: String? = null,
    val conflict: Boolean = false,
    val creating: Boolean = false,
    val newTitle: String = "",
    val newSummary: String = "",
    val callResults: List<SupportCallResult> = emptyList(),
    val callsLoaded: Boolean = false,
    val caseCallsAvailable: Boolean? = null,
    val savingDraft: Boolean = false,
) {
    /**
     * This is null when selectedId is null or when no listed case has that id, for example after a
     * delete.
     */
    val selectedCase: SupportCase? get() = cases.firstOrNull { it.id == selectedId }
    /**
     * The draft is compared with one rebuilt from the selected case. With no case selected this is
     * false, even if a draft exists. For example, a case with dueDate null matches a draft with
     * dueDate "" and deadlineConfirmed false.
     */
    val isDraftChanged: Boolean get() = selectedCase?.let { case ->
        draft != SupportCaseDraft(
            status = case.status,
            dueDate = case.dueDate.orEmpty(),
            deadlineConfirmed = case.dueDate != null,
            notes = case.notes,
            goal = case.goal,
            plannedAction = case.plannedAction,
            analysisReviewed = case.analysisReviewed,
        )
    } ?: false
    val canPrepareCall: Boolean
        get() {
            val case = selectedCase ?: return false
            // A case with no analysis needs no review. Unsaved edits, a conflict or a busy state
            // each block the call.
            return case.contentAvailable && !busy && !isDraftChanged && !conflict &&
                (case.analysis == null ||
                    selectedCase?.analysisReviewed == true)
        }

    // An unsaved case (a new one or changed edits) blocks analyses and call reviews
    fun hasActiveCase(): Boolean = creating || isDraftChanged
    /**
     * This returns the same value as isDraftChanged, so it is false whenever no case is selected.
     */
    val editingExisting: Boolean get() = isDraftChanged
}
