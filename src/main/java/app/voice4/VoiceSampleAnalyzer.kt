/*
 * Rates a recorded voice sample given as raw 16-bit little-endian PCM, with every two bytes
 * counted as one sample at 16 kHz. measureLevelDb computes the RMS level in dBFS.
 * analyzeVoiceSample counts clipped and near-silent samples and derives the duration, the level
 * and two ratios. It then subtracts a fixed penalty from 100 for each failed check and adds one
 * message per problem.
 */
package app.voice4

import app.bridge.model.VoiceRecordingQuality
import kotlin.math.abs
import kotlin.math.log10
import kotlin.math.max
import kotlin.math.sqrt

object VoiceSampleAnalyzer {
    const val SAMPLE_RATE_HZ = 16_000

    /** ServiceFactory builds it as a class; there is only the one analyzer. */
    operator fun invoke(): VoiceSampleAnalyzer = this

    /** RMS level of 16-bit little-endian PCM in dBFS, floored at -120. */
    fun measureLevelDb(pcm16: ByteArray): Double {
        if (pcm16.size < 2) return -120.0
        var sum = 0.0
        var samples = 0
        var index = 0
        // A trailing odd byte is ignored.
        while (index + 1 < pcm16.size) {
            // The low byte is masked to unsigned and the high byte keeps its sign. For example,
            // bytes 0x00 and 0x80 give -32768.
            val sample = (pcm16[index].toInt() and 0xFF) or (pcm16[index + 1].toInt() shl 8)
            // Dividing by 32767 means -32768 normalizes slightly below -1.
            val normalized = sample.toShort().toDouble() / Short.MAX_VALUE.toDouble()
            sum += normalized * normalized
            samples++
            index += 2
        }
        val rms = sqrt(sum / max(1, samples))
        // An RMS of 0.1 gives -20 dB, while pure silence returns the -120 floor.
        return if (rms <= 0.0) -120.0 else max(-120.0, 20.0 * log10(rms))
    }

    fun analyzeVoiceSample(pcm16: ByteArray): VoiceRecordingQuality {
        val sampleCount = pcm16.size / 2
        // Input shorter than 2 bytes throws IllegalArgumentException.
        require(sampleCount > 0) { "Voice sample is empty." }
        var clipped = 0
        var silent = 0
        var index = 0
        while (index + 1 < pcm16.size) {
            val sample = ((pcm16[index].toInt() and 0xFF) or (pcm16[index + 1].toInt() shl 8)).toShort().toInt()
            val absolute = abs(sample)
            // The two thresholds do not overlap, so a sample is counted as clipped, as silent, or
            // as neither.
            if (absolute >= 32500) clipped++
            if (absolute <= 400) silent++
            index += 2
        }
        // Integer milliseconds: 160000 bytes are 80000 samples, which gives 5000 ms.
        val duration = sampleCount * 1_000L / SAMPLE_RATE_HZ
        val rms = measureLevelDb(pcm16)
        val clipping = clipped.toDouble() / sampleCount.toDouble()
        val silence = silent.toDouble() / sampleCount.toDouble()
        val issues = ArrayList<String>()
        // An 8 s recording at -40 dB loses 30 and 30, scoring 40. At most 120 can be lost, because
        // the too-quiet and too-loud checks exclude each other, so the clamp lifts -20 to 0.
        var score = 100
        if (duration < 9_500L) { score -= 30; issues.add("Inspelningen blev kortare än 10 sekunder.") }
        if (rms < -38.0) { score -= 30; issues.add("Rösten är för svag. Tala närmare mikrofonen.") }
        if (rms > -6.0) { score -= 15; issues.add("Inspelningsnivån är för hög. Flytta dig något från mikrofonen.") }
        if (clipping > 0.02) { score -= 35; issues.add("Ljudet klipper. Sänk nivån eller öka avståndet.") }
        if (silence > 0.45) { score -= 25; issues.add("För stor del av provet saknar tydligt tal.") }
        return VoiceRecordingQuality(duration, rms, clipping, silence, score.coerceIn(0, 100), issues)
    }
}
