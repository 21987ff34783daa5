/*
 * A Runnable that, unless already cancelled, creates a SpeechRecognizer, attaches the listener,
 * starts listening with the intent, and then stores the recognizer in the shared reference. Any
 * exception thrown along the way closes the channel with that exception.
 */
package app.voice4

import android.content.Intent
import android.speech.SpeechRecognizer
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.SendChannel

class SpeechRecognizerCreateTask(val cancelled: AtomicBoolean, val channel: SendChannel<*>, val recognizerRef: Ref.ObjectRef<SpeechRecognizer?>, val service: VoiceServiceContext, val listener: VoiceRecognitionListener, val intent: Intent) : Runnable {
    override fun run() {
        // The flag is read only once, so a cancellation set after this point does not stop the
        // work below.
        if (cancelled.get()) return
        runCatching {
            createAndStartRecognizer(service, listener, intent, recognizerRef)
        }.onFailure { channel.close(it) }
    }

    private fun createAndStartRecognizer(service: VoiceServiceContext, listener: VoiceRecognitionListener, intent: Intent, recognizerRef: Ref.ObjectRef<SpeechRecognizer?>) {
        val newRecognizer = SpeechRecognizer.createSpeechRecognizer(service.context)
        newRecognizer.setRecognitionListener(listener)
        newRecognizer.startListening(intent)
        // The reference is assigned only after startListening returns, so if any earlier step
        // throws, it keeps its previous value.
        recognizerRef.element = newRecognizer
    }
}
