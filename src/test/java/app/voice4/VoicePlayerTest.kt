/*
 * Checks VoicePlayer's life cycle. An unsupported sample rate is refused at start, and written PCM
 * advances the reported playback position. Stopping releases the track, after which further writes
 * fail with a fixed message.
 */
package app.voice4

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VoicePlayerTest {
    private val player = VoicePlayer()

    @Test
    fun audioIsRefusedOnceThePlayerIsStopped() = runBlocking<Unit> {
        // A 1 000 Hz rate is rejected with IllegalArgumentException before any track exists; 16
        // 000 Hz is accepted.
        assertThrows(IllegalArgumentException::class.java) { runBlocking { player.startTrack(1_000) } }
        player.startTrack(16_000)
        player.writeAudio(ByteArray(3_200))
        // 3200 bytes are 1600 frames: 100 ms at 16 kHz.
        assertEquals(100L, player.stopAndGetPlaybackPosition())
        assertNull(player.audioTrack)
        // Stopping is final: a write after it is an IllegalStateException rather than a silent
        // no-op.
        val error = assertThrows(IllegalStateException::class.java) { runBlocking { player.writeAudio(ByteArray(320)) } }
        assertEquals("Voice playback was stopped.", error.message)
    }
}
