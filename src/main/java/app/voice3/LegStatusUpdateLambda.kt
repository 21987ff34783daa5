/*
 * Fetches a fresh review of one document and returns a copy of the state with the new case version
 * and that document replaced.
 */
package app.voice3

import app.support.SupportDocument

internal class LegStatusUpdateLambda(
    private val store: DocumentViewModel,
    private val targetLeg: SupportDocument,
    private val conferenceId: String
) : suspend (String, SupportDocumentsState) -> SupportDocumentsState {
    override suspend fun invoke(
        currentToken: String,
        state: SupportDocumentsState
    ): SupportDocumentsState {
        val response = store.gateway.fetchReview(currentToken, targetLeg, state.caseVersion, conferenceId)
        val refreshedTarget = response.document
        // Entries are matched by id, which keeps the list order; other documents are untouched.
        return state.copy(
            caseVersion = response.case.version,
            documents = state.documents.map { if (it.id == targetLeg.id) refreshedTarget else it }
        )
    }
}
