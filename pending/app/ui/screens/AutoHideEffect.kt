/*
 * Two suspend routines manage a voice guidance prompt. The first shows the prompt once, after a
 * five-second wait, when nothing hides, blocks or disables it. The second marks the intro as
 * shown, waits on loading or a fixed pause, then calls onFinished.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.data.Repository
import app.startup.StartupLoader
import app.voice3.CallAssistantUiState
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

suspend fun autoShowVoiceGuidancePrompt(
    hidden: Boolean,
    eligible: Boolean,
    state: CallAssistantUiState,
    visibleState: MutableState<Boolean>,
    shownState: MutableState<Boolean>,
    blockedState: State<Boolean>,
) {
    // Hiding clears visibility at once, even though the checks below then return early.
    if (hidden) {
        visibleState.value = false
    }
    if (hidden || !eligible || state.settings.autoPromptDisabled) {
        return
    }
    if (shownState.value || blockedState.value) {
        return
    }
    delay(5000L)
    // The settings and states may have changed during the delay
    if (!hidden && eligible && !state.settings.autoPromptDisabled) {
        if (!shownState.value && !blockedState.value) {
            shownState.value = true
            visibleState.value = true
        }
    }
}

suspend fun autoDismissVoiceGuidancePrompt(
    visible: Boolean,
    isFirstLaunch: Boolean,
    onFinished: () -> Unit,
    showIntroState: MutableState<Boolean>,
    loader: StartupLoader,
    repository: Repository,
) {
    if (!showIntroState.value) {
        showIntroState.value = true
        if (visible) {
            // Loading is cut off after seven seconds, and the null result is ignored, so finishing
            // still goes ahead.
            withTimeoutOrNull(7000L) {
                loader.load(repository)
            }
        } else {
            // Without a visible prompt, the pause is 800 ms on first launch and 1600 ms otherwise.
            delay(if (isFirstLaunch) 800L else 1600L)
        }
    }
    // This runs on every call, and runs at once when the intro was already shown.
    onFinished()
}
