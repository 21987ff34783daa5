/*
 * Closed set of the live conversation's states: ten singletons and Error, so a when that lists
 * them all needs no else. The direct voice controls treat Idle, NotConfigured and Error as
 * stopped, and every other state as running.
 */
package app.bridge.model

/** State of the live voice conversation; NotConfigured until a voice backend is set. */
sealed interface ConversationalVoiceState {
    object NotConfigured : ConversationalVoiceState
    object Idle : ConversationalVoiceState
    object Listening : ConversationalVoiceState
    object Thinking : ConversationalVoiceState
    object Speaking : ConversationalVoiceState
    object Interrupting : ConversationalVoiceState
    object Standby : ConversationalVoiceState
    object Pausing : ConversationalVoiceState
    object Paused : ConversationalVoiceState
    object Resuming : ConversationalVoiceState
    data class Error(val message: String) : ConversationalVoiceState
}
