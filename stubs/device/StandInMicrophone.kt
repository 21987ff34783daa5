// Stand-in for the phone's microphone. Robolectric's AudioRecord shadow reads from whatever source
// it is handed and hears nothing of its own; the start command and the tests hand it this one. It
// plays the WAV files it is given (16 kHz mono PCM16) as a microphone hears them, in real time,
// and in between what the room sounds like: silence, a voice (a 220 Hz tone) or a voice so loud
// that it clips (the voice profile's samples and room check hear that).
package device

import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.LinkedBlockingQueue

object StandInMicrophone {
    private val queue = LinkedBlockingQueue<ByteArray>()
    private var current: ByteArray? = null
    private var position = 0
    private var between = "silence"
    private var index = 0L

    /** What is heard between played files: `silence`, `voice` (a 220 Hz tone) or `clipping` (full scale). */
    @Synchronized
    fun hear(kind: String) {
        require(kind in listOf("silence", "voice", "clipping")) { "mic voice, mic clipping eller mic silence" }
        between = kind
    }

    /** Queues a WAV file's sound to be heard after what is queued already. */
    fun play(wav: File) {
        queue.add(pcmOf(wav.readBytes()))
    }

    /** Whether queued sound is still to be heard. */
    val speaking: Boolean
        @Synchronized get() = current != null || queue.isNotEmpty()

    /** Drops what is queued, as a new run starts. */
    @Synchronized
    fun clear() {
        queue.clear()
        current = null
        between = "silence"
    }

    /** Fills [size] bytes at [offset] as AudioRecord.read does, taking as long as they last (32 bytes a millisecond). */
    @Synchronized
    fun read(buffer: ByteArray, offset: Int, size: Int): Int {
        var filled = 0
        while (filled < size) {
            val pcm = current ?: queue.poll()?.also { current = it; position = 0 }
            if (pcm == null) {
                fillBetween(buffer, offset + filled, offset + size)
                break
            }
            val take = minOf(size - filled, pcm.size - position)
            System.arraycopy(pcm, position, buffer, offset + filled, take)
            position += take
            filled += take
            if (position == pcm.size) current = null
        }
        Thread.sleep(size / 32L)
        return size
    }

    /** Fills [from] until [to] with the sound heard between files, little-endian PCM16. */
    private fun fillBetween(buffer: ByteArray, from: Int, to: Int) {
        var at = from
        while (at + 1 < to) {
            val v = when (between) {
                "voice" -> (8_000 * Math.sin(2 * Math.PI * 220 * index / 16_000)).toInt()
                "clipping" -> if (index / 36 % 2 == 0L) 32_767 else -32_768
                else -> 0
            }
            index++
            buffer[at] = v.toByte()
            buffer[at + 1] = (v shr 8).toByte()
            at += 2
        }
        if (at < to) buffer[at] = 0
    }

    /** The samples of a WAV file: its "data" chunk. */
    private fun pcmOf(wav: ByteArray): ByteArray {
        val bytes = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN)
        var at = 12
        while (at + 8 <= wav.size) {
            val id = String(wav, at, 4, Charsets.US_ASCII)
            val length = bytes.getInt(at + 4)
            if (id == "data") return wav.copyOfRange(at + 8, minOf(wav.size, at + 8 + length))
            at += 8 + length
        }
        error("Ingen ljuddata i WAV-filen.")
    }
}
