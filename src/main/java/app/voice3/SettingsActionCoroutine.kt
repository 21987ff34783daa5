/*
 * Runs one data or account action on the view model, chosen by variant, and reports the outcome
 * only through uiState. Backup, restore and delete-all raise isDataOperationInProgress and clear
 * the old error before the call, then lower the flag on success or failure. Fetching voices and
 * signing out leave that flag alone and add a status or error. Every call is wrapped in
 * runCatching, so a thrown exception becomes dataOperationError text from describeError and does
 * not reach the caller.
 */
package app.voice3

import app.bridge.model.SignedIn2
import kotlinx.coroutines.flow.update

/**
 * Variants 0 to 3 are handled by name; any other value, such as 4 or -1, falls to the restore
 * branch.
 */
class SettingsActionCoroutine(
    private val variant: Int,
    private val viewModel: ConversationViewModel,
) {
    suspend fun execute() {
        when (variant) {
            0 -> {
                // MutableStateFlow.update applies this copy as one atomic read-modify-write, so
                // concurrent field changes made elsewhere are not overwritten.
                viewModel.uiState.update {
                    it.copy(
                        isDataOperationInProgress = true,
                        dataOperationError = null,
                    )
                }
                runCatching { viewModel.secureDataDeletionManager.deleteAllLocalData() }
                    .onSuccess {
                        // Replaces the whole state with a fresh one instead of copying, so every
                        // field but the signed-in user and the loaded settings (their readers
                        // emit only on a change) returns to its default, and the in-progress flag
                        // is cleared that way.
                        val kept = viewModel.uiState.value
                        // kept is read right before this plain assignment, so only those three
                        // fields carry over and the Swedish status is the sole message left.
                        viewModel.uiState.value = CallAssistantUiState(dataOperationStatus = "All lokal användardata raderad", firebaseAuthState = kept.firebaseAuthState, settings = kept.settings, settingsLoaded = kept.settingsLoaded)
                    }
                    .onFailure { throwable ->
                        viewModel.uiState.update {
                            // On failure only the flag and the error change; every other field,
                            // including the partially deleted data, stays as it was.
                            it.copy(
                                isDataOperationInProgress = false,
                                dataOperationError = viewModel.describeError(throwable),
                            )
                        }
                    }
            }
            1 -> {
                viewModel.uiState.update {
                    // Unlike delete-all, the export and restore branches also clear the general
                    // error field.
                    it.copy(
                        isDataOperationInProgress = true,
                        dataOperationError = null,
                        error = null,
                    )
                }
                runCatching { viewModel.userDataArchiveManager.createLocalBackup() }
                    .onSuccess { path ->
                        viewModel.uiState.update {
                            // The returned path is embedded in the status, and statusMessage is
                            // cleared so an older message does not show beside it.
                            it.copy(
                                isDataOperationInProgress = false,
                                dataOperationStatus = "Krypterad lokal export skapad: $path",
                                statusMessage = null,
                            )
                        }
                    }
                    .onFailure { throwable ->
                        viewModel.uiState.update {
                            it.copy(
                                isDataOperationInProgress = false,
                                dataOperationError = viewModel.describeError(throwable),
                            )
                        }
                    }
            }
            2 -> {
                val state = viewModel.uiState.value
                // Without a control-plane sign-in this returns with no state change at all, so no
                // error is shown either.
                if (state.controlPlaneAuthState !is SignedIn2) return

                runCatching { viewModel.controlPlaneApiClient.getVoices() }
                    .onSuccess { voices ->
                        viewModel.uiState.update { s ->
                            // Keep the selection only if it is still among the fetched voices.
                            val selected = s.selectedServerVoiceProfileId?.takeIf { id -> voices.any { v -> v.id == id } }
                            // For example, if the selected id is "b" and the fetched voices have
                            // ids "a" and "c", the list is replaced and the selection becomes
                            // null.
                            s.copy(
                                serverVoiceProfiles = voices,
                                selectedServerVoiceProfileId = selected,
                            )
                        }
                    }
                    .onFailure { throwable ->
                        viewModel.uiState.update {
                            // On failure the previous profiles and selection remain, and a fixed
                            // Swedish prefix is placed before the described error.
                            it.copy(
                                dataOperationError = "Kunde inte hämta röstprofiler: ${viewModel.describeError(throwable)}",
                            )
                        }
                    }
            }
            3 -> {
                // Sign-out neither sets the in-progress flag nor clears an earlier
                // dataOperationError, so an older error can remain beside the new status.
                runCatching { viewModel.controlPlaneSessionManager.clearSession() }
                    .onSuccess {
                        viewModel.uiState.update {
                            // Only the status text changes here; controlPlaneAuthState is not
                            // touched in this branch.
                            it.copy(
                                dataOperationStatus = "Utloggad från VOXA-kontrolplanet.",
                            )
                        }
                    }
                    .onFailure { throwable ->
                        viewModel.uiState.update {
                            it.copy(dataOperationError = viewModel.describeError(throwable))
                        }
                    }
            }
            else -> {
                viewModel.uiState.update {
                    it.copy(
                        isDataOperationInProgress = true,
                        dataOperationError = null,
                        error = null,
                    )
                }
                runCatching { viewModel.userDataArchiveManager.restoreLatestBackup() }
                    .onSuccess { result ->
                        viewModel.uiState.update {
                            // The string returned by restoreLatestBackup is shown unchanged as the
                            // status.
                            it.copy(
                                isDataOperationInProgress = false,
                                dataOperationStatus = result,
                                statusMessage = null,
                            )
                        }
                    }
                    .onFailure { throwable ->
                        viewModel.uiState.update {
                            it.copy(
                                isDataOperationInProgress = false,
                                dataOperationError = viewModel.describeError(throwable),
                            )
                        }
                    }
            }
        }
    }
}
