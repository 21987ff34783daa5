/*
 * Ties a case id, version and title to the uid of its owner.
 */
package app.support

data class SupportCaseBinding(
    val ownerUid: String,
    val caseId: String,
    val version: Int,
    val title: String,
    val localCaseId: String? = null,
) {
    /**
     * Returns a copy with only localCaseId replaced, and passing null clears it.
     */
    fun withLocalCaseId(localCaseId: String?) = copy(localCaseId = localCaseId)
}
