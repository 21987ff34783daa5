package app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.support.UserSettings
import app.voice3.CallAssistantUiState
import layout.LayoutConfig

/**
 * The screens' shared facade (composables, state helpers and values that many files call). Only
 * the members the root screen's loading, splash, sign-in and onboarding branches reach are here.
 */
object AssistantScreens {
    /** The shared layout value; BooleanStateSetter reads it before some writes. */
    @JvmField
    val layoutConfig = LayoutConfig()

    /** The root screen's snapshot of the view model's state. */
    @JvmStatic
    fun readCallState(state: State<*>): CallAssistantUiState = state.value as CallAssistantUiState

    @JvmStatic
    fun setCheckedValue(state: MutableState<Any?>, value: Boolean) {
        state.value = value
    }

    @JvmStatic
    fun setEnabledValue(state: MutableState<Any?>, value: Boolean) {
        state.value = value
    }

    @JvmStatic
    fun setSwitchValue(state: MutableState<Any?>, value: Boolean) {
        state.value = value
    }

    /**
     * The onboarding as the root screen calls it: its callbacks handed on to
     * ComposeUiUtils.OnboardingScreen in the function types it takes.
     */
    @JvmStatic
    fun OnboardingScreen(
        settings: UserSettings,
        onSettingsChange: (Any?, Any?) -> Unit,
        onReducedMotionChange: (Any?) -> Unit,
        onGuideModeChange: (Any?) -> Unit,
        onFinish: () -> Unit,
        composer: i0.p_2,
    ) {
        ComposeUiUtils.OnboardingScreen(
            settings,
            d7.e_2<Any?, Any?, Any?> { option, enabled -> onSettingsChange(option, enabled) },
            d7.c_2<Any?, Any?> { value -> onReducedMotionChange(value) },
            d7.c_2<Any?, Any?> { value -> onGuideModeChange(value) },
            d7.a_2<Any?> { onFinish() },
            composer,
            0,
        )
    }
}
