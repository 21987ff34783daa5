/*
 * Holds a saved case draft as a hand-written value class. equals and hashCode both use all nine
 * properties, so two drafts are equal exactly when every field matches. toString prints every
 * field, and copy can change only baseVersion.
 */
package app.voice3

class SavedDraft(
    val caseId: String,
    val baseVersion: Long,
    val deadlineConfirmed: Boolean,
    val status: String,
    val goal: String,
    val plannedAction: String,
    val dueDate: String,
    val notes: String,
    val analysisReviewed: Boolean,
) {
    /**
     * baseVersion is compared too, so the same content at a different base version is not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SavedDraft) return false
        if (caseId != other.caseId) return false
        if (baseVersion != other.baseVersion) return false
        if (status != other.status) return false
        if (goal != other.goal) return false
        if (plannedAction != other.plannedAction) return false
        if (dueDate != other.dueDate) return false
        if (deadlineConfirmed != other.deadlineConfirmed) return false
        if (notes != other.notes) return false
        if (analysisReviewed != other.analysisReviewed) return false
        return true
    }

    /**
     * Uses the same fields as equals, so equal drafts get equal hashes; a new property needs
     * equals, hashCode, toString and copy updated together.
     */
    override fun hashCode(): Int {
        var result = caseId.hashCode()
        result = 31 * result + baseVersion.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + goal.hashCode()
        result = 31 * result + plannedAction.hashCode()
        result = 31 * result + dueDate.hashCode()
        result = 31 * result + deadlineConfirmed.hashCode()
        result = 31 * result + notes.hashCode()
        result = 31 * result + analysisReviewed.hashCode()
        return result
    }

    /**
     * Fields appear in the order equals checks them, not in constructor order.
     */
    override fun toString(): String =
        "SavedDraft(caseId=$caseId, baseVersion=$baseVersion, status=$status, goal=$goal, plannedAction=$plannedAction, dueDate=$dueDate, deadlineConfirmed=$deadlineConfirmed, notes=$notes, analysisReviewed=$analysisReviewed)"

    // persistState keeps an older base version on conflict
    fun copy(baseVersion: Long = this.baseVersion) =
        SavedDraft(caseId, baseVersion, deadlineConfirmed, status, goal, plannedAction, dueDate, notes, analysisReviewed)
}
