/*
 * Checks the RECORD_AUDIO permission and then the AudioRecording consent, throwing on either one.
 * recordIntent always runs that check first. It then records for durationMs on the IO dispatcher
 * and returns the raw bytes.
 */
package app.voice4

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.bridge.model.ConsentRequiredException
import app.settings.flow.ConsentChecker
import app.support.ConsentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Records a spoken request (16 kHz mono PCM16) for the intent analysis, once the microphone
 * permission and the audio-recording consent are both given.
 */
class IntentRecorder(@JvmField val context: Context, private val consentManager: ConsentChecker) {

    suspend fun ensureMicrophoneConsent() {
        // The permission is checked before the consent, so a missing permission surfaces as a
        // SecurityException even when the consent is also missing.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            throw SecurityException("Mikrofonbehörighet krävs.")
        }
        if (!consentManager.checkConsent(ConsentType.AudioRecording).granted) {
            throw ConsentRequiredException(ConsentType.AudioRecording)
        }
    }

    /** The recording itself is MicrophoneRecorder's mode 0, off the main thread. */
    @Suppress("UNCHECKED_CAST")
    suspend fun recordIntent(durationMs: Long): ByteArray {
        ensureMicrophoneConsent()
        // The MicrophoneRecorder block is cast to a suspend lambda over CoroutineScope, so
        // withContext can run it.
        return withContext(Dispatchers.IO, MicrophoneRecorder(this, durationMs, null, 0) as suspend CoroutineScope.() -> ByteArray)
    }
}
