/*
 * Closed set of speech-engine states: singleton objects for the steady ones, and TtsException for
 * a failure with its message, so a when over BridgeStatus needs no else.
 */
package app.bridge.model

/** Status of the local speech engines: text-to-speech and the speech recognizer. */
sealed interface BridgeStatus

object TtsReady : BridgeStatus
object TtsPreparing : BridgeStatus
object TtsSpeaking : BridgeStatus
object ReadyForSpeech : BridgeStatus
object ListeningState : BridgeStatus
object ListeningStopped : BridgeStatus

/** A failed engine, with the message shown for it. */
data class TtsException(val message: String) : BridgeStatus
