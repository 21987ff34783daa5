/*
 * Holds a health report with a linking version and flags showing whether the route, media public
 * URL, stt, tts and llm are configured, plus the route kind and a user-facing message. Every field
 * has a default, so a reply missing any key still decodes.
 */
package app.voice4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BridgeHealthDto(
    @SerialName("support_case_linking_version")
    val supportCaseLinkingVersion: Int = 0,
    @SerialName("route_configured")
    val routeConfigured: Boolean = false,
    @SerialName("route_kind")
    val routeKind: String? = null,
    @SerialName("media_public_url_configured")
    val mediaPublicUrlConfigured: Boolean = false,
    @SerialName("stt_configured")
    val sttConfigured: Boolean = false,
    @SerialName("tts_configured")
    val ttsConfigured: Boolean = false,
    @SerialName("llm_configured")
    val llmConfigured: Boolean = false,
    @SerialName("safe_message")
    val safeMessage: String = ""
)
