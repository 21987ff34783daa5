/*
 * Read-only snapshot of a bridge call's state, media, speech-service statuses, timing metrics and
 * transcript turns.
 */
package app.bridge.model

/**
 * The properties cannot be reassigned, but turns is an ArrayList, so its contents can still change
 * after construction, and copy() shares that same list.
 */
data class BridgeCallSnapshot(
    val callId: String?,
    val provider: String?,
    val state: String,
    val mediaConnected: Boolean,
    val speaking: Boolean,
    val transcriptTurns: Int,
    val safeError: String?,
    val voiceProfileId: String?,
    val voiceMode: String,
    val voiceProviderConfigured: Boolean,
    val voiceCloneReady: Boolean,
    val ttsStatus: String,
    val sttStatus: String,
    val aiStatus: String,
    val aiLatencyMs: Int?,
    val ttsFirstAudioMs: Int?,
    val sttReconnects: Int,
    val lastTtsError: String?,
    val fallbackUsed: Boolean,
    val paused: Boolean,
    val turns: ArrayList<BridgeTurn>,
    val safeMessage: String?,
)
