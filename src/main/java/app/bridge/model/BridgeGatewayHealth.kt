/*
 * Gateway health as flags for whether route, media URL, STT, TTS and LLM are configured, plus a
 * message.
 */
package app.bridge.model

data class BridgeGatewayHealth(
    val routeConfigured: Boolean,
    val routeKind: String?,
    val mediaPublicUrlConfigured: Boolean,
    val sttConfigured: Boolean,
    val ttsConfigured: Boolean,
    val llmConfigured: Boolean,
    val safeMessage: String,
    val supportCaseLinkingVersion: Int,
)
