/*
 * Gives voice code a shared status flow and a microphone capture flow. Capture checks the
 * permission, records until the collecting coroutine is cancelled, and releases the recorder in a
 * finally block when the flow ends.
 */
package app.voice4

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import app.bridge.model.ConversationalVoiceConfig
import app.bridge.model.BridgeStatus
import app.bridge.model.TtsReady
import app.settings.flow.ConsentChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

class VoiceServiceContext(
    val context: Context,
    val consentManager: ConsentChecker,
) {
    /**
     * Starts at TtsReady. VoiceRecognitionListener writes ReadyForSpeech and failure statuses
     * here.
     */
    val statusFlow: MutableStateFlow<BridgeStatus> = MutableStateFlow(TtsReady)

    /**
     * The microphone while collected, as the live conversation sends it: PCM s16le, 16 kHz mono,
     * in chunks of 100 ms. Without RECORD_AUDIO it throws SecurityException before recording.
     */
    fun capture(input: ConversationalVoiceConfig): Flow<ByteArray> = flow {
        if (context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            throw SecurityException("RECORD_AUDIO saknas.")
        }
        // 16000 samples per second times 2 bytes times 0.1 s gives 3200 bytes per chunk.
        val chunk = ByteArray(3200)
        // The buffer is at least two chunks, 6400 bytes, even if the platform minimum is smaller.
        val minBuffer = AudioRecord.getMinBufferSize(16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
        val recorder = AudioRecord(
            MediaRecorder.AudioSource.VOICE_COMMUNICATION, 16000, AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT, maxOf(minBuffer, chunk.size * 2),
        )
        try {
            recorder.startRecording()
            while (coroutineContext.isActive) {
                val read = recorder.read(chunk, 0, chunk.size)
                if (read < 0) error("Mikrofonen kunde inte läsas ($read).")
                // copyOf(read) gives each emission its own array, trimmed to the bytes actually
                // read, since chunk is reused on the next read.
                if (read > 0) emit(chunk.copyOf(read))
            }
        } finally {
            recorder.stop()
            recorder.release()
            chunk.fill(0)
        }
    }.flowOn(Dispatchers.IO)
}
