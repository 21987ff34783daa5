/*
 * Holds an immutable snapshot of a bridged call for the UI: gateway health, call identity and
 * state, voice pipeline statuses and timings, and the live turns so far.
 */
package app.voice3

import app.bridge.model.BridgeGatewayHealth

/**
 * Nullable fields such as callId, error and the latencies may be absent. As a data class, it
 * compares by value, and updates are made with copy.
 */
data class BridgeRealCallUiState(
    val gatewayHealth: BridgeGatewayHealth?,
    val callId: String?,
    val state: String,
    val statusLabel: String,
    val mediaConnected: Boolean,
    val aiSpeaking: Boolean,
    val active: Boolean,
    val error: String?,
    val voiceMode: String,
    val ttsStatus: String,
    val sttStatus: String,
    val aiStatus: String,
    val aiLatencyMs: Int?,
    val ttsFirstAudioMs: Int?,
    val sttReconnects: Int,
    val fallbackUsed: Boolean,
    val voiceProviderConfigured: Boolean,
    val voiceCloneReady: Boolean,
    val cloneProviderConfigured: Boolean,
    val voiceTestMessage: String?,
    val paused: Boolean,
    val liveTurns: List<DirectVoiceLine>
)
