/*
 * Conversation event carrying a reply's text, tagged with its provider and turn id.
 */
package app.bridge.model

data class AssistantText(
    val text: String,
    val provider: String,
    val turnId: String,
) : ConversationEvent
