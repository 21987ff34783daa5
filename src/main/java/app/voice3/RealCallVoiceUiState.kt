/*
 * Holds per-call voice settings; safetyLevel and voiceRealismTarget have no defaults, so every
 * construction must supply them.
 */
package app.voice3

data class RealCallVoiceUiState(
    val oneApprovalSessionGranted: Boolean = false,
    val safetyLevel: SafetyLevel,
    val easyFlowMode: Boolean = false,
    val voiceRealismTarget: VoiceRealismTarget,
    val emergencyStopAvailable: Boolean = true,
    val takeOverAvailable: Boolean = true,
    val activeSessionPolicy: String = "",
)
