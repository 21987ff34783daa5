/*
 * Declares suspend and Flow operations over stored voice profile rows, where deletion is soft.
 * markDeleted stamps a deletion time, and from then on getProfile, observeProfiles and
 * markProviderEnrolled all treat the row as absent. deleteAll removes rows outright, soft-deleted
 * ones included.
 */
package com.nortador.premium.data.local

import com.nortador.premium.data.local.entity.VoiceProfileEntity

import kotlinx.coroutines.flow.Flow

/**
 * Data access for stored voice profile metadata.
 */
interface VoiceProfileDao {
    suspend fun upsert(entity: VoiceProfileEntity)

    /**
     * Resolves to null when no row has this id or when the row is soft-deleted.
     */
    suspend fun getProfile(id: String): VoiceProfileEntity?

    /**
     * Emits only rows that are not deleted, with the most recently updated first.
     */
    fun observeProfiles(): Flow<List<VoiceProfileEntity>>

    /**
     * Resolves to the number of rows updated. This is 0 when the id is unknown or the profile is
     * soft-deleted.
     */
    suspend fun markProviderEnrolled(id: String, providerName: String, providerVoiceId: String, providerEnrolledAtMillis: Long): Int

    /**
     * This is a soft delete: the row stays, and reads that filter on deletedAtMillis stop
     * returning it.
     */
    suspend fun markDeleted(id: String, deletedAtMillis: Long)

    /**
     * Removes every row, including soft-deleted ones.
     */
    suspend fun deleteAll()
}
