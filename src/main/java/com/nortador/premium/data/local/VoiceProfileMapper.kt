/*
 * Copies voice profile fields one for one between the stored entity and the domain metadata, in
 * both directions, with no defaults or derived values.
 */
package com.nortador.premium.data.local

import app.support.VoiceProfileMetadata
import com.nortador.premium.data.local.entity.VoiceProfileEntity

/**
 * Every field, including the provider, consent and deletion timestamps, is passed through as
 * stored.
 */
fun VoiceProfileEntity.toDomain(): VoiceProfileMetadata {
    return VoiceProfileMetadata(
        id = id,
        displayName = displayName,
        ownerHash = ownerHash,
        language = language,
        encryptedStoragePath = encryptedStoragePath,
        sampleCount = sampleCount,
        localQualityScore = localQualityScore,
        totalDurationMillis = totalDurationMillis,
        providerName = providerName,
        providerVoiceId = providerVoiceId,
        providerEnrolledAtMillis = providerEnrolledAtMillis,
        consentGrantedAtMillis = consentGrantedAtMillis,
        createdAtMillis = createdAtMillis,
        updatedAtMillis = updatedAtMillis,
        deletedAtMillis = deletedAtMillis
    )
}

fun VoiceProfileMetadata.toEntity(): VoiceProfileEntity {
    return VoiceProfileEntity(
        id = id,
        displayName = displayName,
        ownerHash = ownerHash,
        language = language,
        encryptedStoragePath = encryptedStoragePath,
        sampleCount = sampleCount,
        localQualityScore = localQualityScore,
        totalDurationMillis = totalDurationMillis,
        providerName = providerName,
        providerVoiceId = providerVoiceId,
        providerEnrolledAtMillis = providerEnrolledAtMillis,
        consentGrantedAtMillis = consentGrantedAtMillis,
        createdAtMillis = createdAtMillis,
        updatedAtMillis = updatedAtMillis,
        deletedAtMillis = deletedAtMillis
    )
}
