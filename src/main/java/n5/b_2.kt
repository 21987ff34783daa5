/*
 * Keeps the continue label in one static field, created once on first use.
 */
package n5

/** Label of the splash's continue button. */
object b_2 {
    @JvmField
    val a = q0.a_2(false, 1430365155, app.ui.screens.r_2("Forts\u00e4tt", 1))
}
