/*
 * Collects speech transcript chunks while the voice session is listening. Each non-blank chunk is
 * published to the session's event channel and then sent over the WebSocket as a JSON text frame.
 * A final chunk switches the session to ListeningStopped, so chunks after it are dropped at the
 * state check.
 */
package app.voice4

import app.bridge.model.ListeningState
import app.bridge.model.ListeningStopped
import app.bridge.model.SpeechTranscriptChunk
import app.bridge.model.UserTranscript
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.websocket.Frame
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.builtins.serializer

/**
 * Forwards transcribed speech to the backend via WebSocket
 */
class TranscriptForwarder(
    private val voiceSession: VoiceSession,
    private val webSocketSession: DefaultClientWebSocketSession
) : FlowCollector<SpeechTranscriptChunk> {

    /**
     * The text is encoded through the session's Json, so quotes and backslashes come out escaped:
     * say hi "x" becomes "say hi \"x\"" inside the frame. The event is emitted before the send, so
     * a failed send still leaves the event published and the state unchanged.
     */
    override suspend fun emit(chunk: SpeechTranscriptChunk) {
        if (voiceSession.stateFlow.value != ListeningState) return

        // Skip blank transcripts
        if (chunk.text.isBlank()) return

        // Emit to event bridge
        voiceSession.eventChannel.emit(
            UserTranscript(
                text = chunk.text,
                isFinal = chunk.isFinal
            )
        )

        // Send to backend via WebSocket
        webSocketSession.send(
            Frame.Text(
                """{"type":"transcript","text":${voiceSession.json.encodeToString(String.serializer(), chunk.text)},"is_final":${chunk.isFinal}}"""
            )
        )

        // If final, stop listening
        if (chunk.isFinal) {
            voiceSession.stateFlow.value = ListeningStopped
        }
    }
}
