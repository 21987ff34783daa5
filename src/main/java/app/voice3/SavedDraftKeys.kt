/*
 * Maps a support case form draft to and from SavedStateHandle entries under the
 * support_cases.draft.* keys. readDraft rebuilds the SavedDraft field by field. toSavedDraft
 * builds one from a case and its form draft, taking the case's id and version as its base.
 */
package app.voice3

import androidx.lifecycle.SavedStateHandle
import app.support.SupportCase
import app.support.SupportCaseDraft

/** The draft persistState stored under the support_cases.draft.* keys, or null when none is stored. */
internal fun SavedStateHandle.readDraft(): SavedDraft? {
    // The case id, base version and status are required: if any of them is missing, the whole
    // draft reads as null. Missing text fields become empty and missing flags become false.
    val caseId = get<String>("support_cases.draft.case_id") ?: return null
    return SavedDraft(
        caseId = caseId,
        baseVersion = get<Long>("support_cases.draft.base_version") ?: return null,
        deadlineConfirmed = get<Boolean>("support_cases.draft.deadline_confirmed") ?: false,
        status = get<String>("support_cases.draft.status") ?: return null,
        goal = get<String>("support_cases.draft.goal").orEmpty(),
        plannedAction = get<String>("support_cases.draft.planned_action").orEmpty(),
        dueDate = get<String>("support_cases.draft.due_date").orEmpty(),
        notes = get<String>("support_cases.draft.notes").orEmpty(),
        analysisReviewed = get<Boolean>("support_cases.draft.analysis_reviewed") ?: false,
    )
}

/** The form's draft of this case as it is saved, based on the case's version. */
internal fun SupportCase.toSavedDraft(draft: SupportCaseDraft) = SavedDraft(
    caseId = id,
    baseVersion = version.toLong(),
    deadlineConfirmed = draft.deadlineConfirmed,
    status = draft.status,
    goal = draft.goal,
    plannedAction = draft.plannedAction,
    dueDate = draft.dueDate,
    notes = draft.notes,
    analysisReviewed = draft.analysisReviewed,
)
