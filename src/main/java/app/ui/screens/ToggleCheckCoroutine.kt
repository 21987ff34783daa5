package app.ui.screens

import app.voice3.CallAssistantUiState
import kotlinx.coroutines.CoroutineScope

class ToggleCheckCoroutine(
    private val controller: s.t_2,
    private val data: CallAssistantUiState,
    private val state: i0.y0_2<Boolean>,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    // Kind 0 scrolls to the last line only when the flag is set; kind 1 always scrolls, then sets the flag.
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                if (state.value) {
                    // Nothing happens while the controller reports true for h.b() or when there
                    // are no lines, so lastIndex is never -1 here.
                    if (!controller.h.b() && data.directVoiceLines.isNotEmpty()) {
                        val lastIndex = data.directVoiceLines.lastIndex
                        controller.i(lastIndex)
                    }
                }
            }
            else -> {
                // No empty check here: with no lines the index passed is -1.
                val lastIndex = data.directVoiceLines.lastIndex
                controller.i(lastIndex)
                state.value = true
            }
        }
    }
}
