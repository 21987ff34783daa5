/*
 * Describes a stored voice profile: language, sample stats, encrypted path, provider enrollment,
 * consent and lifecycle timestamps.
 */
package app.support

data class VoiceProfileMetadata(
    val id: String,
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
    val deletedAtMillis: Long?
) {
    /**
     * True only when provider name and voice id are both non-blank and an enrollment time exists.
     */
    val isProviderEnrolled: Boolean
        get() = !providerName.isNullOrBlank() && !providerVoiceId.isNullOrBlank() && providerEnrolledAtMillis != null
}
