/*
 * Decoded conversation-start response whose property names are the JSON keys; a missing
 * conversation_mode decodes as outbound.
 */
package app.voice4

import kotlinx.serialization.Serializable

@Serializable
data class ConversationStartResult(
    val conversation_mode: String = "outbound",
    val session_id: String,
    val state: String,
    val ai_route: String,
    val voice_route: String,
    val safe_message: String
)
