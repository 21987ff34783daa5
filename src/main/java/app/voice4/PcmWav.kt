/*
 * Builds a 44-byte little-endian RIFF header for 16-bit mono PCM and appends the samples unchanged
 * after it.
 */
package app.voice4

import java.nio.ByteBuffer
import java.nio.ByteOrder

/** Wraps 16 kHz mono PCM16 in a WAV (RIFF) header for upload. */
object PcmWav {
    fun pcm16ToWav(pcm16: ByteArray, sampleRateHz: Int = 16_000): ByteArray =
        ByteBuffer.allocate(44 + pcm16.size).order(ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray()); putInt(36 + pcm16.size); put("WAVE".toByteArray())
            put("fmt ".toByteArray()); putInt(16); putShort(1); putShort(1)
            // The byte rate is the sample rate times 2 bytes per frame, so 16 000 Hz gives 32 000.
            // Block align 2 and 16 bits per sample fix the layout.
            putInt(sampleRateHz); putInt(sampleRateHz * 2); putShort(2); putShort(16)
            put("data".toByteArray()); putInt(pcm16.size); put(pcm16)
        }.array()
}
