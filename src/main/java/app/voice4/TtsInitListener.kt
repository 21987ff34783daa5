/*
 * Finishes a suspended TextToSpeech setup once the engine reports its init status. On SUCCESS with
 * an engine present in ttsRef, it stores that engine on the TextSpeaker, publishes TtsReady to its
 * scope and resumes the continuation; otherwise it publishes a TtsException and cancels the
 * continuation.
 */
package app.voice4

import android.speech.tts.TextToSpeech
import app.bridge.model.TtsException
import app.bridge.model.TtsReady
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

class TtsInitListener(
    private val ttsRef: Ref.ObjectRef<TextToSpeech>,
    private val holder: TextSpeaker,
    private val continuation: CancellableContinuation<TextToSpeech>,
) : TextToSpeech.OnInitListener {
    override fun onInit(status: Int) {
        val scope = holder.scope
        val textToSpeech = ttsRef.element
        if (status == TextToSpeech.SUCCESS && textToSpeech != null) {
            holder.tts = textToSpeech
            scope.value = TtsReady
            continuation.resumeWith(Result.success(textToSpeech))
            return
        }
        val failure = TtsException("Text-to-speech failed to initialize.")
        scope.value = failure
        continuation.cancel(IllegalStateException("Text-to-speech failed to initialize."))
    }
}
