/*
 * Keeps the splash content's reduceMotion flag and continue callback so invoke can pass them back
 * with a new composer, with changed gaining its lowest bit.
 */
package app.ui.screens

/** Restart lambda of ComposeUiUtils.SplashContent. */
class n1_2(
    private val reduceMotion: Boolean,
    private val onContinue: Function0<*>,
    private val changed: Int,
    private val kind: Int,
) : (i0.p_2, Int) -> Any? {
    override fun invoke(composer: i0.p_2, force: Int): Any? {
        ComposeUiUtils.SplashContent(reduceMotion, onContinue, composer, i0.d_2.Y(changed or 1))
        return Unit
    }
}
