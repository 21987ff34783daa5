/*
 * Feeds Android speech recognition results into a channel and keeps recognition running in a loop.
 * Partial results go out with isFinal false and final results with isFinal true, each stamped with
 * the current time. After a final result, or after a no-match or timeout error, a
 * SpeechRecognizerStartTask built from the same shared state is posted on the handler 250 ms
 * later. The shared cancelled flag stops result handling and restarts once it is set, while
 * statusFlow on the session reports readiness and fatal failures.
 */
package app.voice4

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer
import app.bridge.model.ReadyForSpeech
import app.bridge.model.SpeechTranscriptChunk
import app.bridge.model.TtsException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.SendChannel

class VoiceRecognitionListener(
    val session: VoiceServiceContext,
    val cancelled: AtomicBoolean,
    val resultChannel: SendChannel<SpeechTranscriptChunk>,
    val handler: Handler,
    val resultsRef: Ref.ObjectRef<SpeechRecognizer?>,
    val intent: Intent,
) : RecognitionListener {
    override fun onReadyForSpeech(params: Bundle?) {
        session.statusFlow.value = ReadyForSpeech
    }

    override fun onBeginningOfSpeech() = Unit

    override fun onRmsChanged(rmsdB: Float) = Unit

    override fun onBufferReceived(buffer: ByteArray?) = Unit

    override fun onEndOfSpeech() = Unit

    /**
     * Only no-match and speech-timeout count as retryable. Every other code sets a failure status
     * and closes the channel with the code in the message, so its collector ends with that
     * exception.
     */
    override fun onError(error: Int) {
        if (cancelled.get()) return
        when (error) {
            SpeechRecognizer.ERROR_NO_MATCH, SpeechRecognizer.ERROR_SPEECH_TIMEOUT -> handler.postDelayed(
                SpeechRecognizerStartTask(
                    cancelled = cancelled,
                    resultChannel = resultChannel,
                    resultsRef = resultsRef,
                    intent = intent,
                    session = session,
                ),
                250,
            )
            else -> {
                session.statusFlow.value = TtsException("Speech recognition failed.")
                resultChannel.close(cause = IllegalStateException("Speech recognition error: $error"))
            }
        }
    }

    override fun onEvent(eventType: Int, params: Bundle?) = Unit

    override fun onPartialResults(partialResults: Bundle?) {
        if (cancelled.get()) return
        // Only the first alternative is used. A null bundle or an empty list becomes an empty
        // string, and blank text sends nothing.
        val text = partialResults?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull().orEmpty()
        if (text.isNotBlank()) {
            // trySend does not suspend, and its result is ignored, so a chunk is dropped if the
            // channel is full or closed.
            resultChannel.trySend(
                SpeechTranscriptChunk(
                    text = text,
                    timestampEpochMillis = System.currentTimeMillis(),
                    isFinal = false,
                ),
            )
        }
    }

    override fun onResults(results: Bundle?) {
        if (cancelled.get()) return
        val text = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull().orEmpty()
        if (text.isNotBlank()) {
            resultChannel.trySend(
                SpeechTranscriptChunk(
                    text = text,
                    timestampEpochMillis = System.currentTimeMillis(),
                    isFinal = true,
                ),
            )
        }
        // The restart is posted even when the final text was blank.
        handler.postDelayed(
            SpeechRecognizerStartTask(
                cancelled = cancelled,
                resultChannel = resultChannel,
                resultsRef = resultsRef,
                intent = intent,
                session = session,
            ),
            250,
        )
    }
}
