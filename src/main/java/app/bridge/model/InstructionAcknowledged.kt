/*
 * Conversation event reporting whether an instruction was queued and the resulting state.
 */
package app.bridge.model

data class InstructionAcknowledged(
    val queued: Boolean,
    val state: String,
) : ConversationEvent
