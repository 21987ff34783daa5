/*
 * A ConversationEvent variant carrying one message string.
 */
package app.bridge.model

data class SafeError(val message: String) : ConversationEvent
