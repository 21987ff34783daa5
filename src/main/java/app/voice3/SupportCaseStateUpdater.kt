/*
 * Returns a new support-case UI state after one case has been saved or deleted. A save puts the
 * case back in the list and selects it. A delete removes the case and clears the selection.
 */
package app.voice3

import app.support.SupportCase
import app.support.SupportCaseDraft
import app.support.mergeSupportCases

internal fun SupportCasesUiState.updateFor(
    supportCase: SupportCase,
    update: SupportCaseStateUpdate,
): SupportCasesUiState =
    when (update) {
        SupportCaseStateUpdate.Saved ->
            copy(
                cases = mergeSupportCases(cases.filterNot { item -> item.id == supportCase.id } + supportCase),
                selectedId = supportCase.id,
                draft = SupportCaseDraft(
                    status = supportCase.status,
                    dueDate = supportCase.dueDate.orEmpty(),
                    deadlineConfirmed = supportCase.dueDate != null,
                    notes = supportCase.notes,
                    goal = supportCase.goal,
                    plannedAction = supportCase.plannedAction,
                    analysisReviewed = supportCase.analysisReviewed,
                ),
                loaded = true,
                notice = "Sparat på ditt TALVIA-konto.",
                conflict = false,
                creating = false,
                newTitle = "",
                newSummary = "",
            )

        // loaded, creating and the new-case title and summary keep their current values here.
        SupportCaseStateUpdate.Deleted ->
            copy(
                cases = cases.filterNot { item -> item.id == supportCase.id },
                selectedId = null,
                draft = null,
                notice = "Ärendet har tagits bort från ditt TALVIA-konto.",
                conflict = false,
            )
    }
