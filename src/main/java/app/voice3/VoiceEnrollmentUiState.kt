/*
 * Holds the voice-enrollment screen state: the ambient-noise check, three phrase recording slots
 * with their quality, the active phrase and the current operation, from which readiness is
 * derived.
 */
package app.voice3

import app.bridge.model.VoiceRecordingQuality
import app.support.VoiceProfileMetadata

data class VoiceEnrollmentUiState(
    val profiles: List<VoiceProfileMetadata> = emptyList(),
    val ambientNoiseDb: Double? = null,
    val ambientPassed: Boolean = false,
    val sampleQualities: List<VoiceRecordingQuality?> = List(3) { null },
    val activePhraseIndex: Int? = null,
    val operation: CallPhase = CallPhase.Idle,
    val statusText: String? = null,
    // The voice profiles kept on the device (SettingsSyncCoroutine case 2).
    val samples: List<com.nortador.premium.data.local.entity.VoiceProfileEntity> = emptyList(),
) {
    // False if any slot is still null or its quality is not acceptable. It is also false if the
    // list does not have exactly three entries.
    val isEnrollmentReady: Boolean
        get() = ambientPassed && sampleQualities.size == 3 &&
            sampleQualities.all { quality -> quality?.isAcceptable == true }
}
