/*
 * Speaks text through Android TextToSpeech, creating the engine on first use and publishing
 * progress states to a StateFlow.
 */
package app.voice4

import android.content.Context
import android.speech.tts.TextToSpeech
import app.bridge.model.TtsPreparing
import app.bridge.model.TtsReady
import app.bridge.model.TtsSpeaking
import app.support.Language
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine

class TextSpeaker(private val context: Context) {
    var tts: TextToSpeech? = null
    /**
     * Holds TtsReady, TtsPreparing or TtsSpeaking, and within this class it returns to TtsReady
     * only in stop().
     */
    val scope = MutableStateFlow<Any>(TtsReady)

    suspend fun speak(text: String, language: Language) {
        // When tts is null, a new engine is built and the coroutine waits for TtsInitListener to
        // resume it; the ObjectRef lets the listener reach the engine, which is assigned only
        // after the constructor returns.
        val engine = tts ?: suspendCancellableCoroutine<TextToSpeech> { cont ->
            scope.value = TtsPreparing
            val created = Ref.ObjectRef<TextToSpeech>()
            created.element = TextToSpeech(context, TtsInitListener(created, this, cont))
        }
        engine.setLanguage(Locale.forLanguageTag(language.languageTag))
        // The state becomes speaking as soon as the text is queued, before any audio starts.
        scope.value = TtsSpeaking
        // QUEUE_FLUSH drops any utterance still waiting, and the utterance id differs per call by
        // millisecond time.
        engine.speak(text, TextToSpeech.QUEUE_FLUSH, null, "ai-call-assistant-${System.currentTimeMillis()}")
    }

    fun stop() {
        tts?.stop()
        scope.value = TtsReady
    }
}
