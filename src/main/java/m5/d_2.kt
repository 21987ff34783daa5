/*
 * Keeps the back label in one static field, created once on first use.
 */
package m5

/** Label of the onboarding's back button. */
object d_2 {
    @JvmField
    val a = q0.a_2(false, 164996611, app.ui.screens.r_2("Tillbaka", 1))
}
