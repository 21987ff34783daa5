/*
 * Keeps the settings, option flag and finish callback so invoke can compose the screen again with
 * them, with changed gaining its lowest bit, e.g. 2 becomes 3.
 */
package app.ui.screens

import app.support.UserSettings

/** Restart lambda of ComposeUiUtils.SettingsScreen (the splash route). */
class r2_2(
    private val settings: UserSettings,
    private val optionEnabled: Boolean,
    private val onFinished: () -> Unit,
    private val changed: Int,
    private val kind: Int,
) : (i0.p_2, Int) -> Any? {
    override fun invoke(composer: i0.p_2, force: Int): Any? {
        ComposeUiUtils.SettingsScreen(settings, optionEnabled, onFinished, composer, i0.d_2.Y(changed or 1))
        return Unit
    }
}
