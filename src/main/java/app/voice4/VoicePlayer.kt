/*
 * Plays streamed speech. startTrack opens a streaming AudioTrack, and writeAudio pushes PCM bytes
 * and counts frames. Then either waitForPlaybackEnd lets the track drain, or pauseTrack and
 * stopAndGetPlaybackPosition cut it off. Writes fail once the track is released, so each reply
 * must start with startTrack. Positions come from the head frame counter divided by the current
 * sample rate, and framesWritten and sampleRateHz reset with each new track. start, write, finish
 * and stop forward to the same steps.
 */
package app.voice4

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioTrack
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Streams 16-bit mono PCM replies through one AudioTrack at a time. Every step runs under [mutex]
 * so a stop cannot swap the track out in the middle of a write or a position read.
 */
class VoicePlayer {
    val mutex = Mutex()
    var audioTrack: AudioTrack? = null
    private var sampleRateHz = 16_000
    /**
     * Frames written to the current track, at two bytes per mono frame. It is compared with the
     * head position to tell when playback has drained.
     */
    private var framesWritten = 0L

    /** Opens a fresh track at the given rate and starts it; a track already open is released. */
    suspend fun startTrack(sampleRateHz: Int) = mutex.withLock {
        require(sampleRateHz in 8_000..48_000) { "Ogiltig samplingsfrekvens." }
        releaseTrack()
        val minBuffer = AudioTrack.getMinBufferSize(sampleRateHz, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT)
        // The buffer is the platform minimum or 0.2 s of audio, whichever is larger. At 16 000 Hz
        // that is 3 200 frames, or 6 400 bytes.
        val track = AudioTrack.Builder()
            .setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ASSISTANT).setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build())
            .setAudioFormat(AudioFormat.Builder().setEncoding(AudioFormat.ENCODING_PCM_16BIT).setSampleRate(sampleRateHz).setChannelMask(AudioFormat.CHANNEL_OUT_MONO).build())
            .setTransferMode(AudioTrack.MODE_STREAM)
            .setBufferSizeInBytes(maxOf(minBuffer, sampleRateHz / 5 * 2))
            .build()
        // An uninitialized track is released before check throws. audioTrack stays null, because
        // the old track was already released above.
        check(track.state == AudioTrack.STATE_INITIALIZED) { track.release(); "Uppspelningen kunde inte startas." }
        track.play()
        this.sampleRateHz = sampleRateHz
        framesWritten = 0L
        audioTrack = track
    }

    suspend fun writeAudio(bytes: ByteArray) = mutex.withLock {
        val track = audioTrack ?: error("Voice playback was stopped.")
        var offset = 0
        while (offset < bytes.size) {
            // In stream mode write may take fewer bytes than offered, so the loop continues from
            // the new offset until everything is written.
            val written = track.write(bytes, offset, bytes.size - offset)
            if (written < 0) error("Uppspelningen misslyckades: $written")
            offset += written
        }
        // An odd byte count drops the half frame from the count: 5 bytes add 2 frames.
        framesWritten += bytes.size / 2
    }

    /** Milliseconds heard so far on the open track; 0 without one. */
    suspend fun getPlaybackPositionMs(): Long = mutex.withLock { positionMs() }

    /** Stops playback at once, dropping what is still buffered. */
    suspend fun pauseTrack() = mutex.withLock { releaseTrack() }

    /** Stops playback and tells how much of the reply had been heard. */
    suspend fun stopAndGetPlaybackPosition(): Long = mutex.withLock {
        positionMs().also { releaseTrack() }
    }

    /**
     * Lets the written audio play out, then releases the track. The wait is bounded by the
     * duration still unplayed (plus a margin), in case the head position stops advancing.
     */
    suspend fun waitForPlaybackEnd() {
        val deadline = mutex.withLock {
            val track = audioTrack ?: return
            track.stop() // in stream mode, stop() plays out what was written
            // The deadline is now, plus the unplayed time, plus 500 ms. With 32 000 frames written
            // at 16 000 Hz and 500 ms already played, it is now + 2 000 ms.
            System.currentTimeMillis() + (framesWritten * 1000 / sampleRateHz - positionMs()).coerceAtLeast(0) + 500
        }
        while (System.currentTimeMillis() < deadline) {
            // The lock is taken once per poll and not held across the delay, so a stop can release
            // the track in between and end the loop.
            val done = mutex.withLock { audioTrack == null || headFrames() >= framesWritten }
            if (done) break
            delay(20)
        }
        // The track is released even when the deadline passed before the head reached
        // framesWritten.
        mutex.withLock { releaseTrack() }
    }

    // The call sites in VoiceSession name the same steps so.
    suspend fun start(sampleRateHz: Int) = startTrack(sampleRateHz)
    suspend fun write(bytes: ByteArray) = writeAudio(bytes)
    suspend fun finish() = waitForPlaybackEnd()
    suspend fun stop() = pauseTrack()

    // The head position is an unsigned 32-bit frame counter.
    private fun headFrames(): Long = (audioTrack?.playbackHeadPosition?.toLong() ?: 0L) and 0xFFFF_FFFFL

    private fun positionMs(): Long = headFrames() * 1000 / sampleRateHz

    private fun releaseTrack() {
        val track = audioTrack ?: return
        audioTrack = null
        // pause and flush drop buffered audio first. Their failures are swallowed, so release
        // still runs.
        runCatching { track.pause(); track.flush() }
        track.release()
    }
}
