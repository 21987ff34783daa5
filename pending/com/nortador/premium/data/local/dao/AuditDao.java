package com.nortador.premium.data.local.dao;

import com.nortador.premium.data.local.entity.BackupVersionEntity;
import com.nortador.premium.data.local.entity.ConsentLogEntity;
import com.nortador.premium.data.local.entity.SavedSearchEntity;

import java.util.List;

import q6.z_2;

import s7.h_2;

import u6.d_2;

/**
 * Persistence interface for consent logs, backup versions and saved searches. Methods taking a d_2
 * continuation suspend and return their result through it, while h_2 members are streams that
 * re-emit whenever the listed table changes.
 */
public interface AuditDao {
    h_2<List<ConsentLogEntity>> observeConsentLogs();

    Object insertConsentLog(ConsentLogEntity log, d_2<? super z_2> continuation);

    Object deleteConsentLogs(d_2<? super z_2> continuation);

    h_2<List<BackupVersionEntity>> observeBackupVersions();

    /**
     * Completes with null when backup_versions holds no rows.
     */
    Object latestBackupVersion(d_2<? super BackupVersionEntity> continuation);

    Object upsertBackupVersion(BackupVersionEntity version, d_2<? super z_2> continuation);

    Object deleteBackupVersions(d_2<? super z_2> continuation);

    h_2<List<SavedSearchEntity>> observeSavedSearches();

    Object upsertSavedSearch(SavedSearchEntity search, d_2<? super z_2> continuation);

    Object deleteSavedSearch(String id, d_2<? super z_2> continuation);

    Object deleteSavedSearches(d_2<? super z_2> continuation);
}
