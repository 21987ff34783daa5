/*
 * Records microphone audio as 16-bit PCM bytes and passes it to VoiceSampleAnalyzer.
 * captureAmbientSample keeps only a level measurement and zeroes the audio afterwards.
 * captureVoiceSample returns the audio itself, with its language and quality result. Each call
 * checks the duration, checks permission and consents, records on Dispatchers.IO, then analyzes,
 * wiping the buffer if analysis throws.
 */
package app.voice4

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.bridge.model.AmbientNoiseMeasurement
import app.bridge.model.CapturedVoiceSample
import app.bridge.model.ConsentRequiredException
import app.bridge.model.VoiceSample
import app.settings.flow.ConsentChecker
import app.support.ConsentType
import app.support.Language
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import security.wipe

class AudioSampleCollector(
    @JvmField val context: Context,
    private val consentManager: ConsentChecker,
    private val qualityAnalyzer: VoiceSampleAnalyzer,
) {
    suspend fun captureAmbientSample(durationMs: Long): AmbientNoiseMeasurement {
        // The range is inclusive milliseconds: 1000 and 5000 pass, while 999 or 5001 throws
        // IllegalArgumentException before anything is checked or recorded.
        require(durationMs in 1_000..5_000) {
            "Ambient measurement must be 1-5 seconds."
        }

        // This runs before recording, so no audio is captured without the permission and both
        // consents.
        requireConsents()

        val pcm16 = withContext(Dispatchers.IO) {
            recordPcm16(durationMs)
        }

        val result = try {
            val average = qualityAnalyzer.measureLevelDb(pcm16)

            // The flag is true when the average is at or below -42.0: an average of -50.0 gives
            // true, and -30.0 gives false.
            AmbientNoiseMeasurement(
                average,
                average <= -42.0,
            )
        } catch (throwable: Throwable) {
            pcm16.wipe()

            throw throwable
        }

        // The raw ambient audio is not kept once its level is known.
        pcm16.fill(0)

        return result
    }

    suspend fun captureVoiceSample(
        language: Language,
        durationMs: Long,
    ): CapturedVoiceSample {
        // Durations from 9500 through 15000 ms are accepted, so 9000 or 16000 fails here.
        require(durationMs in 9_500..15_000) {
            "Voice sample must be 9.5-15 seconds."
        }

        requireConsents()

        val pcm16 = withContext(Dispatchers.IO) {
            recordPcm16(durationMs)
        }

        return try {
            val sample = VoiceSample(
                pcm16 = pcm16,
                language = language,
            )

            // If analysis throws, the catch below wipes the buffer; on success the buffer is left
            // as is, having been passed to VoiceSample.
            val quality = qualityAnalyzer.analyzeVoiceSample(pcm16)

            CapturedVoiceSample(
                sample = sample,
                quality = quality,
            )
        } catch (throwable: Throwable) {
            pcm16.wipe()

            throw throwable
        }
    }

    // The recording is MicrophoneRecorder's mode 1, run in the caller's (IO) context.
    @Suppress("UNCHECKED_CAST")
    private suspend fun recordPcm16(durationMs: Long): ByteArray = coroutineScope {
        (MicrophoneRecorder(this@AudioSampleCollector, durationMs, null, 1) as suspend CoroutineScope.() -> ByteArray)(this)
    }

    /**
     * Throws SecurityException when RECORD_AUDIO is not granted. Otherwise it checks
     * AudioRecording then VoiceProfile and throws ConsentRequiredException for the first one not
     * granted.
     */
    private suspend fun requireConsents() {
        val hasPermission = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.RECORD_AUDIO,
        ) == PackageManager.PERMISSION_GRANTED

        if (!hasPermission) {
            throw SecurityException(
                "Microphone permission is required."
            )
        }

        listOf(
            ConsentType.AudioRecording,
            ConsentType.VoiceProfile,
        ).forEach { type ->
            val decision = consentManager.checkConsent(type)

            if (!decision.granted) {
                throw ConsentRequiredException(type)
            }
        }
    }
}
