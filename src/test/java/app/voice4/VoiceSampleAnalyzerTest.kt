/*
 * Scores synthetic 16 kHz PCM with VoiceSampleAnalyzer: a clear 10 s tone, a short one, a
 * full-scale one and pure silence. The test pins the resulting scores and acceptability. It also
 * checks that input which is not whole 16-bit samples is refused.
 */
package app.voice4

import kotlin.math.PI
import kotlin.math.sin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class VoiceSampleAnalyzerTest {
    private val analyzer = VoiceSampleAnalyzer()

    /** A 220 Hz tone of [seconds] at [amplitude] as 16-bit little-endian PCM at 16 kHz. */
    private fun tone(seconds: Double, amplitude: Int): ByteArray {
        // 10 s gives 160 000 samples, hence 320 000 bytes.
        val samples = (seconds * 16_000).toInt()
        return ByteArray(samples * 2).also { pcm ->
            for (i in 0 until samples) {
                val v = (amplitude * sin(2 * PI * 220 * i / 16_000)).toInt()
                pcm[2 * i] = v.toByte()
                pcm[2 * i + 1] = (v shr 8).toByte()
            }
        }
    }

    @Test
    fun clearTenSecondSampleIsAcceptable() {
        val quality = analyzer.analyzeVoiceSample(tone(10.0, 8_000))
        assertEquals(10_000L, quality.durationMillis)
        assertEquals(100, quality.score)
        assertTrue(quality.isAcceptable)
    }

    @Test
    fun shortClippedAndSilentSamplesArePenalised() {
        val short = analyzer.analyzeVoiceSample(tone(5.0, 8_000))
        // The same tone at 5 s scores 70 instead of 100, so length alone costs 30 points and makes
        // it unacceptable.
        assertEquals(70, short.score)
        assertFalse(short.isAcceptable)
        // Full scale both clips and is too loud.
        assertEquals(50, analyzer.analyzeVoiceSample(tone(10.0, 32_767)).score)
        // 320 000 zero bytes are 10 s of silence, the same length as the clear tone, so only
        // loudness-related issues apply.
        val silent = analyzer.analyzeVoiceSample(ByteArray(320_000))
        assertEquals(45, silent.score)
        assertEquals(2, silent.issues.size)
        // A single byte is not a whole 16-bit sample and is refused outright.
        assertThrows(IllegalArgumentException::class.java) { analyzer.analyzeVoiceSample(ByteArray(1)) }
    }
}
