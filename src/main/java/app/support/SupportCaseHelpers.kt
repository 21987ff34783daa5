/*
 * Shared support-case helpers: the allowed status codes with Swedish labels, a capped
 * call-preparation text built from a case, the standard row order, the mapping from action ids to
 * categories, and the due-date check used by SupportCaseDraft.
 */
package app.support

import app.contacts.ContactComparator
import java.time.LocalDate
import java.util.regex.Pattern

object SupportCaseHelpers {
    /**
     * Insertion order is kept, so iteration gives the statuses as listed; these keys are the only
     * status values validate accepts.
     */
    val statusLabels: LinkedHashMap<String, String> = linkedMapOf(
        "needs_review" to "Behöver granskas",
        "action_required" to "Åtgärd planerad",
        "waiting" to "Väntar på svar",
        "done" to "Avslutat",
    )

    fun buildSummary(caseItem: SupportCase): SupportCallPreparation {
        val analysis = caseItem.analysis
        val builder = StringBuilder()
        builder.append("Ärende: ").append(caseItem.title).append('\n')
        if (caseItem.goal.isNotBlank()) {
            builder.append("Mitt mål: ").append(caseItem.goal).append('\n')
        }
        if (caseItem.plannedAction.isNotBlank()) {
            builder.append("Min valda åtgärd: ").append(caseItem.plannedAction).append('\n')
        }
        val dueDate: String? = caseItem.dueDate
        if (dueDate != null) {
            builder.append("Mitt bekräftade datum: ").append(dueDate).append('\n')
        }
        // The source is labelled as saved data when there is no analysis or it has been reviewed,
        // and as an unreviewed AI reading otherwise.
        builder.append(
            "Underlag (" + (if (analysis == null || caseItem.analysisReviewed) "sparade uppgifter" else "AI-tolkning, ännu inte granskad") + "): ").append(
            caseItem.summary
        ).append('\n')
        if (caseItem.notes.isNotBlank()) {
            builder.append("Mina sparade anteckningar: ").append(caseItem.notes).append('\n')
        }
        if (analysis != null) {
            val questions = analysis.questions
            if (questions != null) {
                val it = questions.iterator()
                while (it.hasNext()) {
                    builder.append("Fråga: ").append(it.next()).append('\n')
                }
            }
        }
        // The trimmed text is capped at 4000 characters, and the flag records whether anything was
        // cut; a 4,050-character text keeps its first 4000 and sets truncated to true.
        val value: String = builder.toString().trim()
        val truncated: Boolean = value.length > 4000
        val substring: String = value.substring(0, Math.min(value.length, 4000))
        return SupportCallPreparation(substring, truncated)
    }

    fun sortRows(rows: List<SupportCase>): List<SupportCase> {
        // Innermost first: ContactComparator(1), then level red, yellow, other, then earliest due
        // date with missing dates last, then most recently updated.
        return rows.sortedWith(
            RowComparator(RowComparator(RowComparator(ContactComparator(1), 0), 1), 2)
        )
    }

    fun toActionCategory(actionId: String): ActionCategory? {
        // Both prepare and plan map to Plan; an unrecognised id yields null.
        return if ("questions" == actionId) {
            ActionCategory.Preparation
        } else (if ("review" == actionId) {
            ActionCategory.Evidence
        } else (if ("prepare" == actionId || "plan" == actionId) {
            ActionCategory.Plan
        } else (if ("call_review" == actionId) {
            ActionCategory.CallResults
        } else (if ("calendar" == actionId) {
            ActionCategory.Calendar
        } else {
            null
        }))))
    }

    fun isValidDate(value: String): Boolean {
        // Any parse failure counts as an invalid date.
        return runCatching {
            // Exactly four, two and two digits are required. LocalDate.parse then rejects
            // impossible values such as month 13, and the year must fall within 1900 to 2100
            // inclusive.
            if (!Pattern.compile("\\d{4}-\\d{2}-\\d{2}").matcher(value.trim()).matches()) {
                return@runCatching false
            }
            val year: Int = LocalDate.parse(value.trim()).getYear()
            year in 1900..2100
        }.getOrDefault(false)
    }
}
