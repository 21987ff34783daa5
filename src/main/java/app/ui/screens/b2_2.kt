/*
 * Keeps the onboarding screen's settings and four callbacks so invoke can pass them back unchanged
 * with the composer it receives.
 */
package app.ui.screens

import app.support.UserSettings

/** Restart lambda of ComposeUiUtils.OnboardingScreen (as PairDispatchFunction2's other kind). */
class b2_2(
    private val settings: UserSettings,
    private val onAccessibilityOptionChange: Function2<*, *, *>,
    private val onReducedMotionChange: Function1<*, *>,
    private val onGuideModeChange: Function1<*, *>,
    private val onContinue: Function0<*>,
    private val changed: Int,
    private val kind: Int,
) : (i0.p_2, Int) -> Any? {
    override fun invoke(composer: i0.p_2, force: Int): Any? {
        // The composer arrives already typed, so no cast is needed; the stored changed flags gain
        // their lowest bit, so 4 becomes 5.
        ComposeUiUtils.OnboardingScreen(
            settings, onAccessibilityOptionChange, onReducedMotionChange, onGuideModeChange, onContinue, composer,
            i0.d_2.Y(changed or 1),
        )
        return Unit
    }
}
