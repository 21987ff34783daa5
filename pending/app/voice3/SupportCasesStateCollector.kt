package app.voice3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

private fun SupportCasesViewModel.followOwner(ownerUids: Flow<String?>) {
    scope.launch {
        ownerUids.collect { uid ->
            ownerGeneration += 1
            // A load started for the previous owner must not finish into the new owner's state.
            loadJob?.cancel()
            loadJob = null
            val firstOwner = ownerGeneration == 1L
            // Saved screen state is restored only once, and only for the same uid it was stored
            // under.
            if (uid != null && restorePending && savedState.get<String>("support_cases.owner_uid") == uid) {
                restorePending = false
                pendingAction = savedState.readDraft()
                val selectedId = savedState.get<String>("support_cases.selected_id")
                val creating = savedState.get<Boolean>("support_cases.creating") ?: false
                val newTitle = savedState.get<String>("support_cases.new_title") ?: ""
                val newSummary = savedState.get<String>("support_cases.new_summary") ?: ""
                mutableState.value = SupportCasesUiState(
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
                    savedState.keys().filter { key -> key.startsWith("support_cases.") }
                        .forEach { key -> savedState.remove<Any>(key) }
                }
                mutableState.value = SupportCasesUiState(ownerUid = uid)
            }
            if (uid != null) {
                refresh(false)
            }
        }
    }
}

private fun SupportCasesViewModel.persistState() {
    scope.launch {
        state.collect { value ->
            val ownerUid = value.ownerUid ?: return@collect
            savedState["support_cases.owner_uid"] = ownerUid
            persistNullable(value.selectedId, "support_cases.selected_id")
            savedState["support_cases.creating"] = value.creating
            savedState["support_cases.new_title"] = value.newTitle
            savedState["support_cases.new_summary"] = value.newSummary
            // While a restored draft is still pending, stored draft keys are left untouched so it
            // is not overwritten.
            if (pendingAction != null) return@collect
            val case = value.selectedCase
            val formDraft = value.draft
            // With no selection, no draft, or no unsaved change, stale draft keys are removed.
            if (case == null || formDraft == null || !value.isDraftChanged) {
                savedState.keys().filter { key -> key.startsWith("support_cases.draft.") }
                    .forEach { key -> savedState.remove<Any>(key) }
            } else {
                // A stored draft is reused only when it belongs to the same case.
                val previous = savedState.readDraft()?.takeIf { existing -> existing.caseId == case.id }
                val fresh = case.toSavedDraft(formDraft)
                // On conflict the previously stored base version is kept.
                val draft = if (value.conflict && previous != null) {
                    // Keeping the older base version makes the conflict detectable again after the
                    // process is recreated.
                    fresh.copy(baseVersion = previous.baseVersion)
                } else {
                    fresh
                }
                savedState["support_cases.draft.case_id"] = draft.caseId
                savedState["support_cases.draft.base_version"] = draft.baseVersion
                savedState["support_cases.draft.status"] = draft.status
                savedState["support_cases.draft.goal"] = draft.goal
                savedState["support_cases.draft.planned_action"] = draft.plannedAction
                savedState["support_cases.draft.due_date"] = draft.dueDate
                savedState["support_cases.draft.deadline_confirmed"] = draft.deadlineConfirmed
                savedState["support_cases.draft.notes"] = draft.notes
                savedState["support_cases.draft.analysis_reviewed"] = draft.analysisReviewed
            }
        }
    }
}
