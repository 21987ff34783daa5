/*
 * Keeps the goal input's text, enabled flag and change callback so invoke can compose it again
 * with them. The composer is cast to i0.p_2, and changed gains its lowest bit, e.g. 0 becomes 1.
 */
package app.ui.screens

/**
 * Restart lambda: replays a composable with its arguments and changed flags. Kind 1 is the only
 * one registered: ComposeUiUtils.GoalInput.
 */
class d_2(
    private val goal: String,
    private val enabled: Boolean,
    private val onGoalChange: Function1<Any?, Any?>,
    private val changed: Int,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        ComposeUiUtils.GoalInput(goal, enabled, onGoalChange, composer as i0.p_2, i0.d_2.Y(changed or 1))
        return Unit
    }
}
