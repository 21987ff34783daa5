package app.casework

import app.support.VoiceProfileMetadata
import com.nortador.premium.data.local.VoiceProfileDao
import com.nortador.premium.data.local.entity.VoiceProfileEntity
import com.nortador.premium.data.local.toDomain

/**
 * Voice profile metadata on the device. Deleted profiles stay as rows but are no longer active.
 */
class VoiceProfileRepository(val dao: VoiceProfileDao) {

    /**
     * The entity is stored as given, with no check or mapping.
     */
    suspend fun save(entity: VoiceProfileEntity) {
        dao.upsert(entity)
    }

    /** Null when the id is unknown or the profile is deleted. */
    suspend fun getActiveProfile(profileId: String): VoiceProfileMetadata? = dao.getProfile(profileId)?.toDomain()

    /**
     * The deletion time comes from the caller; this class reads no clock.
     */
    suspend fun markDeleted(profileId: String, deletedAtMillis: Long) {
        dao.markDeleted(profileId, deletedAtMillis)
    }

    /** The provider enrolment time is the update time; a deleted profile is left as it is. */
    suspend fun updateProvider(profileId: String, providerName: String, providerVoiceId: String, updatedAtMillis: Long) {
        dao.markProviderEnrolled(profileId, providerName, providerVoiceId, updatedAtMillis)
    }
}
