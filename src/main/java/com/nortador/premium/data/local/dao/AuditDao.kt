/*
 * Groups the reads and writes for three separate tables. Consent logs are only appended and
 * cleared all at once. Backup versions are upserted, and latestBackupVersion returns a single row
 * from them. Saved searches can be removed one at a time by id or all together.
 */
package com.nortador.premium.data.local.dao

import com.nortador.premium.data.local.entity.BackupVersionEntity
import com.nortador.premium.data.local.entity.ConsentLogEntity
import com.nortador.premium.data.local.entity.SavedSearchEntity

import kotlinx.coroutines.flow.Flow

/**
 * Persistence interface for consent logs, backup versions and saved searches. Suspending members
 * return their result when done, while Flow members are streams that re-emit whenever the listed
 * table changes.
 */
interface AuditDao {
    fun observeConsentLogs(): Flow<List<ConsentLogEntity>>

    suspend fun insertConsentLog(log: ConsentLogEntity)

    /**
     * Clears every consent log; consent logs have no per-row delete.
     */
    suspend fun deleteConsentLogs()

    fun observeBackupVersions(): Flow<List<BackupVersionEntity>>

    /**
     * Completes with null when backup_versions holds no rows.
     */
    suspend fun latestBackupVersion(): BackupVersionEntity?

    suspend fun upsertBackupVersion(version: BackupVersionEntity)

    suspend fun deleteBackupVersions()

    fun observeSavedSearches(): Flow<List<SavedSearchEntity>>

    suspend fun upsertSavedSearch(search: SavedSearchEntity)

    suspend fun deleteSavedSearch(id: String)

    /**
     * Unlike deleteSavedSearch, this ignores ids and empties the whole table.
     */
    suspend fun deleteSavedSearches()
}
