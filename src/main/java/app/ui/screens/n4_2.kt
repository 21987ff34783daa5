/*
 * Runs the splash's finish callback at most once, with the finished state as the guard.
 */
package app.ui.screens

/**
 * The splash's finish handler (kind 10): the first call marks the splash finished and calls the
 * latest onFinished; later calls (the button after the effect, or a second tap) do nothing.
 */
class n4_2(
    private val finished: i0.y0_2<Any?>,
    private val onFinished: i0.j2_2<*>,
    private val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        if (finished.value != true) {
            // Set before the callback runs, so a call made from within onFinished already finds it
            // true; a null value counts as not finished.
            finished.value = true
            (onFinished.value as () -> Unit).invoke()
        }
        return Unit
    }
}
