package com.nortador.premium.data.local;

import com.nortador.premium.data.local.entity.VoiceProfileEntity;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

/**
 * Data access for stored voice profile metadata.
 */
public abstract interface VoiceProfileDao {
    
    public abstract java.lang.Object upsert(VoiceProfileEntity entity,
    Continuation<? super Unit> $completion);
    
    /**
     * Resolves to null when no row has this id or when the row is soft-deleted.
     */
    public abstract java.lang.Object getProfile(java.lang.String id,
    Continuation<? super VoiceProfileEntity> $completion);
    
    /**
     * Emits only rows that are not deleted, with the most recently updated first.
     */
    public abstract Flow<List<VoiceProfileEntity>> observeProfiles();
    
    /**
     * Resolves to the number of rows updated. This is 0 when the id is unknown or the profile is
     * soft-deleted.
     */
    public abstract java.lang.Object markProviderEnrolled(java.lang.String id,
    java.lang.String providerName,
    java.lang.String providerVoiceId, long providerEnrolledAtMillis,
    Continuation<? super Integer> $completion);
    
    /**
     * This is a soft delete: the row stays, and reads that filter on deletedAtMillis stop
     * returning it.
     */
    public abstract java.lang.Object markDeleted(java.lang.String id, long deletedAtMillis,
    Continuation<? super Unit> $completion);
    
    /**
     * Removes every row, including soft-deleted ones.
     */
    public abstract java.lang.Object deleteAll(Continuation<? super Unit> $completion);
}
