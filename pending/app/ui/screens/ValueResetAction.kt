/*
 * Click action for a TTS voice entry that reports a voice id through onResult. Type 0 compares
 * against previewVoiceId, and any other type compares against settings.voiceId.
 */
package app.ui.screens

import app.bridge.model.TtsVoice
import app.voice3.CallAssistantUiState

class ValueResetAction(
    val onResult: Function1<String?, Unit>,
    val settings: CallAssistantUiState,
    val item: TtsVoice,
    val type: Int
) : Function0<Unit> {

    // Picking the voice that is already set passes null instead of its id.
    override fun invoke() {
        when (type) {
            0 -> {
                val current = settings.previewVoiceId
                val voice = item
                // For example, a current id "a" with item id "a" gives null, while item id "b"
                // gives "b".
                val str: String? = if (current == voice.id) null else voice.id
                onResult.invoke(str)
            }

            else -> {
                val current = settings.settings.voiceId
                val voice = item
                val str: String? = if (current == voice.id) null else voice.id
                onResult.invoke(str)
            }
        }
    }
}
