package app.bridge.model

/** Conference call snapshot contract. */
data class ConferenceCallSnapshot(
    val callId: String?,
    val conferenceId: String?,
    val status: String,
    val paused: Boolean,
    val aiMode: String,
    val targetLegStatus: String,
    val userLegStatus: String,
    val aiLegStatus: String,
    val gatewayRoute: String,
    val isSimulated: Boolean,
    val mediaConnected: Boolean,
    val speaking: Boolean,
    val voiceMode: String,
    val voiceCloneReady: Boolean,
    val fallbackUsed: Boolean,
    val lastError: String?,
    val turns: List<ConferenceTurn>,
    val safeMessage: String?
)
