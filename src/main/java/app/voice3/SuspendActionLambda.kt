/*
 * Runs one of two suspend actions for a CaseFile. Case 0 only saves the case id to user settings.
 * Every other id also saves the case and updates the UI state.
 */
package app.voice3

import app.support.CaseFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class SuspendActionLambda(private val owner: ConversationViewModel, private val request: CaseFile, private val caseId: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseId) {
            0 -> owner.userSettingsRepository.save(request.id)
            else -> {
                owner.repository.saveCase(request)
                owner.userSettingsRepository.save(request.id)
                // This runs after both saves, so activeCase is set only if neither save threw.
                owner.uiState.update { current -> current.copy(activeCase = request, statusMessage = "Coachläge startat") }
            }
        }
    }
}
