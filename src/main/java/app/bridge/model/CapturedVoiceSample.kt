/*
 * Pairs a VoiceSample with its VoiceRecordingQuality in one value.
 */
package app.bridge.model

data class CapturedVoiceSample(
    val sample: VoiceSample,
    val quality: VoiceRecordingQuality,
)
