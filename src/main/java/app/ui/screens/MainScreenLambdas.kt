package app.ui.screens

/** The root screen's composable slot contents (R8 keeps them as singletons). */
object MainScreenLambdas {
    /** The loading view's retry button label. */
    @JvmField
    val retryButtonContent = q0.a_2(false, -1017451307, { _: Any?, composer: Any?, changed: Any? ->
        val c = composer as i0.p_2
        if (((changed as Int) and 17) == 16 && c.D()) {
            c.R()
        } else {
            f0.o7_2.b("Försök igen", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, c, 6, 0, 131070)
        }
        q6.z_2.a
    })
}
