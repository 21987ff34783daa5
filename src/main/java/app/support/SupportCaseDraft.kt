/*
 * Holds the editable fields of a support case as entered and checks them before saving. Validate
 * returns the first broken rule as a Swedish message, or null when the draft passes.
 */
package app.support

data class SupportCaseDraft(
    val status: String,
    val dueDate: String,
    val deadlineConfirmed: Boolean,
    val notes: String,
    val goal: String,
    val plannedAction: String,
    val analysisReviewed: Boolean,
) {
    /**
     * Rules are checked in order and only the first failure is reported. Both date rules apply
     * only to a non-blank dueDate, so deadlineConfirmed matters only once a date is entered.
     */
    fun validate(): String? = when {
        status !in SupportCaseHelpers.statusLabels -> "Välj en giltig status."
        goal.length > 500 -> "Målet får vara högst 500 tecken."
        plannedAction.length > 1_000 -> "Nästa steg får vara högst 1 000 tecken."
        notes.length > 4_000 -> "Anteckningen får vara högst 4 000 tecken."
        dueDate.isNotBlank() && !SupportCaseHelpers.isValidDate(dueDate) -> "Ange ett giltigt datum som ÅÅÅÅ-MM-DD."
        dueDate.isNotBlank() && !deadlineConfirmed -> "Kontrollera och bekräfta datumet mot ditt underlag."
        else -> null
    }

    companion object {
        fun create(
            status: String,
            dueDate: String,
            deadlineConfirmed: Boolean,
            notes: String,
            goal: String,
            plannedAction: String,
            analysisReviewed: Boolean,
        ): SupportCaseDraft {
            return SupportCaseDraft(
                status,
                dueDate,
                deadlineConfirmed,
                notes,
                goal,
                plannedAction,
                analysisReviewed,
            )
        }
    }
}
