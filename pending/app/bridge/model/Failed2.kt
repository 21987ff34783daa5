/*
 * A ConversationalVoiceState variant for failure, carrying one message string.
 */
package app.bridge.model

data class Failed(val safeMessage: String) : ConversationalVoiceState
