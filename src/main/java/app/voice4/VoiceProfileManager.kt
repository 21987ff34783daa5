/*
 * Creates, previews, relinks and deletes locally stored voice profiles. Each profile is encrypted
 * PCM sample bytes in a file plus a metadata record in the repository. createProfile gates on
 * consent, validates three samples through the quality analyzer, encrypts their concatenated bytes
 * to a file named by the new id and saves the metadata, wiping plaintext afterwards.
 * loadPreviewSample reverses that path: it finds the active record, checks the device owner,
 * decrypts the file with AES-GCM and returns a truncated copy. updateProvider and deleteProfile
 * act only on an existing id's metadata and file.
 */
package app.voice4

import app.security.SensitiveBytes
import app.archive.VoiceProfileStore
import app.bridge.model.ConsentRequiredException
import app.bridge.model.VoiceRecordingQuality
import app.bridge.model.VoiceSample
import app.casework.VoiceProfileRepository
import app.settings.flow.ConsentChecker
import app.support.ConsentType
import app.support.Language
import app.support.VoiceProfileMetadata
import com.nortador.premium.data.local.toEntity
import java.io.File
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import java.util.UUID

class VoiceProfileManager(
    val consentManager: ConsentChecker,
    val repository: VoiceProfileRepository,
    val encryptedStore: VoiceProfileStore,
    val qualityAnalyzer: VoiceSampleAnalyzer,
) {

    suspend fun createProfile(
        displayName: String,
        language: Language,
        samples: ArrayList<VoiceSample>,
    ): VoiceProfileMetadata {
        // Both VoiceProfile and AudioRecording consent are needed before any sample is examined;
        // the first missing one is reported.
        if (!consentManager.checkConsent(ConsentType.VoiceProfile).granted) {
            throw ConsentRequiredException(ConsentType.VoiceProfile)
        }

        if (!consentManager.checkConsent(ConsentType.AudioRecording).granted) {
            throw ConsentRequiredException(ConsentType.AudioRecording)
        }

        val trimmedName: String = displayName.trim()

        // Length is measured after trimming, so "  A  " counts as 1 and is rejected.
        if (trimmedName.length !in 2..80) {
            throw IllegalArgumentException("Voice profile name must be 2-80 characters.")
        }

        if (samples.size != 3) {
            throw IllegalArgumentException("Exactly three voice samples are required.")
        }

        for (sample in samples) {
            if (sample.language != language) {
                throw IllegalArgumentException("Every voice sample must use the selected language.")
            }
        }

        val qualityReports: ArrayList<VoiceRecordingQuality> =
            ArrayList(samples.size)

        // Every sample is analyzed before any verdict, so a single failing sample still triggers
        // three analyzer calls.
        for (sample in samples) {
            qualityReports.add(
                qualityAnalyzer.analyzeVoiceSample(
                    pcm16 = sample.pcm16
                )
            )
        }

        for (report in qualityReports) {
            if (!report.isAcceptable) {
                throw IllegalArgumentException(
                    "Every voice sample must pass the local quality gate."
                )
            }
        }

        val totalDurationMillis: Long =
            qualityReports.sumOf { report ->
                report.durationMillis
            }

        // The threshold applies to the sum of the analyzer's durations, e.g. 10 000 + 9 800 + 9
        // 700 = 29 500 ms passes, while 29 499 ms fails.
        if (totalDurationMillis < 29_500L) {
            throw IllegalArgumentException(
                "Voice samples must contain at least 30 seconds of speech."
            )
        }

        val now: Long = System.currentTimeMillis()
        val profileId: String = UUID.randomUUID().toString()

        // Samples are joined in list order into one new buffer; flatMap copies each sample's PCM
        // byte by byte.
        val rawSampleBytes: ByteArray =
            samples
                .flatMap { sample ->
                    sample.pcm16.asIterable()
                }
                .toByteArray()

        // Validation failures above throw before this try, leaving the caller's samples untouched;
        // from here on every exit wipes both this buffer and every sample.
        try {
            val encryptedStoragePath: String =
                encryptedStore.encryptToFile(
                    name = profileId,
                    bytes = rawSampleBytes,
                )

            // localQualityScore averages the three scores and truncates, e.g. 80, 85 and 91
            // average 85.33 and become 85.
            val metadata: VoiceProfileMetadata =
                VoiceProfileMetadata(
                    id = profileId,
                    displayName = trimmedName,
                    ownerHash = encryptedStore.deviceOwnerId(),
                    language = language,
                    encryptedStoragePath = encryptedStoragePath,
                    sampleCount = samples.size,
                    localQualityScore = qualityReports
                        .map { report ->
                            report.score
                        }
                        .average()
                        .toInt(),
                    totalDurationMillis = totalDurationMillis,
                    providerName = null,
                    providerVoiceId = null,
                    providerEnrolledAtMillis = null,
                    createdAtMillis = now,
                    updatedAtMillis = now,
                    consentGrantedAtMillis = now,
                    deletedAtMillis = null,
                )

            repository.save(
                metadata.toEntity()
            )

            return metadata
        } finally {
            SensitiveBytes.wipe(
                bytes = rawSampleBytes
            )

            // The caller's pcm16 arrays are zeroed here too, so samples cannot be reused after
            // this call returns or throws.
            for (sample in samples) {
                SensitiveBytes.wipe(
                    bytes = sample.pcm16
                )
            }
        }
    }

    suspend fun deleteProfile(
        profileId: String,
    ) {
        // The timestamp is taken before the lookup and file removal, so deletedAtMillis reflects
        // the request time.
        val now: Long = System.currentTimeMillis()
        val metadata: VoiceProfileMetadata? =
            repository.getActiveProfile(
                profileId = profileId
            )

        // An unknown or already deleted id skips the file step, but markDeleted below still runs
        // for it.
        if (metadata != null) {
            val encryptedFile: File =
                encryptedStore.resolveProfilePath(
                    path = metadata.encryptedStoragePath
                )

            if (encryptedFile.exists()) {
                encryptedFile.delete()
            }
        }

        repository.markDeleted(
            profileId = profileId,
            deletedAtMillis = now,
        )
    }

    suspend fun updateProvider(
        profileId: String,
        providerName: String,
        providerVoiceId: String,
    ): VoiceProfileMetadata {
        if (!consentManager.checkConsent(ConsentType.VoiceProfile).granted) {
            throw ConsentRequiredException(ConsentType.VoiceProfile)
        }

        // Lengths are checked on trimmed values and the trimmed values are what gets stored.
        if (providerName.trim().length !in 2..80) {
            throw IllegalArgumentException("Provider name is invalid.")
        }

        if (providerVoiceId.trim().length !in 3..200) {
            throw IllegalArgumentException("Provider voice ID is invalid.")
        }

        val now: Long = System.currentTimeMillis()

        // The update runs before existence is checked, so for an unknown or deleted id the
        // repository call still happens and only the read-back below throws.
        repository.updateProvider(
            profileId = profileId,
            providerName = providerName.trim(),
            providerVoiceId = providerVoiceId.trim(),
            updatedAtMillis = now,
        )

        return repository.getActiveProfile(
            profileId = profileId
        ) ?: throw IllegalArgumentException(
            "Voice profile is unavailable or deleted."
        )
    }

    suspend fun loadPreviewSample(
        profileId: String,
        durationMillis: Long,
    ): VoiceSample {
        // Duration is validated before consent or any storage lookup.
        if (durationMillis !in 1_000L..15_000L) {
            throw IllegalArgumentException("Preview duration must be 1-15 seconds.")
        }

        if (!consentManager.checkConsent(ConsentType.VoiceProfile).granted) {
            throw ConsentRequiredException(ConsentType.VoiceProfile)
        }

        val metadata: VoiceProfileMetadata =
            repository.getActiveProfile(
                profileId = profileId
            ) ?: throw IllegalArgumentException(
                "Voice profile is unavailable or deleted."
            )

        // A profile whose stored owner hash differs from this device's owner id is refused before
        // its file is read.
        if (metadata.ownerHash != encryptedStore.deviceOwnerId()) {
            throw IllegalArgumentException("Voice profile belongs to another device.")
        }

        val encryptedBytes: ByteArray =
            encryptedStore.resolveProfilePath(
                path = metadata.encryptedStoragePath
            ).readBytes()

        // 14 bytes is the smallest file that can pass the header check below: one length byte, a
        // 12-byte IV and one ciphertext byte.
        if (encryptedBytes.size < 14) {
            throw IllegalArgumentException("Encrypted voice profile is invalid.")
        }

        // Layout: one byte with the IV length, the IV, then the AES-GCM ciphertext.
        val ivLength: Int = encryptedBytes.first().toInt() and 0xff

        // The byte is read unsigned, so 0xFF gives 255, not -1, and is rejected; with ivLength 12
        // the IV is bytes 1 to 12 and the ciphertext starts at index 13.
        if (ivLength !in 12..16 || encryptedBytes.size <= ivLength + 1) {
            throw IllegalArgumentException("Encrypted voice profile header is invalid.")
        }

        val iv: ByteArray = encryptedBytes.copyOfRange(1, ivLength + 1)
        val cipherText: ByteArray = encryptedBytes.copyOfRange(ivLength + 1, encryptedBytes.size)

        val pcm: ByteArray =
            try {
                val cipher: Cipher = Cipher.getInstance("AES/GCM/NoPadding")
                // With a 128-bit tag, doFinal verifies authenticity and throws on a mismatched
                // file or key; the finally still zeroes both buffers.
                cipher.init(Cipher.DECRYPT_MODE, VoiceProfileStore.getOrCreateKey(), GCMParameterSpec(128, iv))
                cipher.doFinal(cipherText)
            } finally {
                encryptedBytes.fill(0)
                cipherText.fill(0)
            }

        val previewSample: VoiceSample
        // Example: 5 000 ms asks for 160 000 bytes, but a 100 000-byte decryption yields all 100
        // 000. The product is Long before toInt and peaks at 480 000 for 15 000 ms.
        try {
            // At most 32 000 bytes of PCM per second of preview.
            val previewBytes: ByteArray =
                pcm.copyOf(minOf(pcm.size, (32_000 * durationMillis / 1000L).toInt()))
            previewSample = VoiceSample(previewBytes, language = metadata.language)
        } catch (e: Throwable) {
            SensitiveBytes.wipe(
                bytes = pcm
            )
            throw e
        }
        // copyOf produced a separate array, so zeroing pcm leaves the returned preview intact.
        pcm.fill(0)
        return previewSample
    }
}
