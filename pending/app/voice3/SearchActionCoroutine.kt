/*
 * Runs one search action picked by variant: 0 deletes the saved search named searchName, 1 runs a
 * string-setting coroutine, and any other value saves searchName as the search mode.
 */
package app.voice3

import app.settings.flow.StringSettingCoroutine
import kotlinx.coroutines.withContext

class SearchActionCoroutine(
    private val variant: Int,
    private val viewModel: ConversationViewModel,
    private val searchName: String,
) {
    suspend fun execute() {
        when (variant) {
            0 -> viewModel.repository.auditDao.deleteSavedSearch(searchName)
            // Runs on the settings repository's dispatcher, so the calling coroutine suspends
            // until it finishes.
            1 -> withContext(viewModel.userSettingsRepository.dispatcher) {
                StringSettingCoroutine(searchName, 3).execute()
            }
            else -> viewModel.userSettingsRepository.saveSearchMode(searchName)
        }
    }
}
