/*
 * A Runnable that, unless cancelled, calls startListening again on the recognizer already held in
 * the shared reference and publishes ListeningState. Any exception thrown closes the channel with
 * it.
 */
package app.voice4

import android.content.Intent
import android.speech.SpeechRecognizer
import app.bridge.model.ListeningState
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.SendChannel

class SpeechRecognizerStartTask(val cancelled: AtomicBoolean, val channel: SendChannel<*>, val recognizerRef: Ref.ObjectRef<SpeechRecognizer?>, val intent: Intent, val service: VoiceServiceContext) : Runnable {
    override fun run() {
        if (cancelled.get()) return
        runCatching {
            restartListening(recognizerRef, intent, service)
        }.onFailure { channel.close(it) }
    }

    private fun restartListening(recognizerRef: Ref.ObjectRef<SpeechRecognizer?>, intent: Intent, service: VoiceServiceContext) {
        // When the reference is null, startListening is skipped, but the state below is still set
        // to ListeningState.
        recognizerRef.element?.startListening(intent)
        service.mutableState.value = ListeningState
    }
}
