package app.ui.screens

import app.support.UserSettings

/** Restart lambda of ComposeUiUtils.OnboardingScreen (as PairDispatchFunction2's other kind). */
class b2_2(
    private val settings: UserSettings,
    private val onAccessibilityOptionChange: d7.e_2<*, *, *>,
    private val onReducedMotionChange: d7.c_2<*, *>,
    private val onGuideModeChange: d7.c_2<*, *>,
    private val onContinue: d7.a_2<*>,
    private val changed: Int,
    private val kind: Int,
) : (i0.p_2, Int) -> Any? {
    override fun invoke(composer: i0.p_2, force: Int): Any? {
        ComposeUiUtils.OnboardingScreen(
            settings, onAccessibilityOptionChange, onReducedMotionChange, onGuideModeChange, onContinue, composer,
            i0.d_2.Y(changed or 1),
        )
        return Unit
    }
}
