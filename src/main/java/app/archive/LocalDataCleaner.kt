package app.archive

import app.casework.CallCaseRepository
import app.casework.VoiceProfileRepository
import app.settings.flow.UserSettingsRepository
import java.io.File

/**
 * LocalDataCleaner deletes the user data stored on this phone: call cases, voice profiles,
 * archives and their backup versions, diagnostics, the event log and the user settings.
 */
class LocalDataCleaner(
    private val callCaseRepository: CallCaseRepository,
    private val voiceProfileRepository: VoiceProfileRepository,
    private val userSettingsRepository: UserSettingsRepository,
    private val encryptedVoiceProfileStore: EncryptedVoiceProfileStore,
    private val userDataArchiveManager: UserDataArchiveManager,
    private val diagnosticsExporter: DiagnosticsExporter,
    private val eventLog: EventLog,
) {
    suspend fun deleteAllLocalData() {
        callCaseRepository.clearAll()
        voiceProfileRepository.dao.deleteAll()
        clearFilesUnder(File(encryptedVoiceProfileStore.context.noBackupFilesDir, "voice_profiles"))
        clearFilesUnder(File(userDataArchiveManager.context.noBackupFilesDir, "archives"))
        userDataArchiveManager.auditDao.deleteBackupVersions()
        // Removes the diagnostics folder itself and all its contents, unlike clearFilesUnder.
        File(diagnosticsExporter.context.noBackupFilesDir, "diagnostics").deleteRecursively()
        // Locked so the delete is serialized with other code holding this eventLog's monitor.
        synchronized(eventLog) { eventLog.file.delete() }
        userSettingsRepository.reset()
    }

    // Deletes the direct children of the directory, creating the directory first if it is missing.
    private fun clearFilesUnder(directory: File) {
        // mkdirs means listFiles returns an empty array, not null, for a missing folder; null
        // still comes back on an I/O error.
        directory.mkdirs()
        directory.listFiles()?.forEach { file -> file.delete() }
    }
}
