/*
 * A ConversationalVoiceState variant that carries a single message string.
 */
package app.bridge.model

data class ConfigRequired(val safeMessage: String) : ConversationalVoiceState
