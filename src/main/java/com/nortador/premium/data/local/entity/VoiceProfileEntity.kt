/*
 * Room table row for one voice profile, holding its owner hash, encrypted storage path, sample
 * statistics, optional provider enrollment, and consent and lifecycle times.
 */
package com.nortador.premium.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.support.Language

/**
 * Since no tableName is given, Room names this table after the class.
 */
@Entity
data class VoiceProfileEntity(
    @PrimaryKey val id: String,
    val displayName: String,
    val ownerHash: String,
    val language: Language,
    val encryptedStoragePath: String,
    val sampleCount: Int,
    val localQualityScore: Int,
    val totalDurationMillis: Long,
    val providerName: String?,
    val providerVoiceId: String?,
    val providerEnrolledAtMillis: Long?,
    val consentGrantedAtMillis: Long,
    val createdAtMillis: Long,
    val updatedAtMillis: Long,
    val deletedAtMillis: Long?,
)
