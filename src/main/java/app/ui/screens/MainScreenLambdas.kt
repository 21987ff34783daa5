package app.ui.screens

/** The root screen's composable slot contents (R8 keeps them as singletons). */
object MainScreenLambdas {
    /** The loading view's retry button label. */
    @JvmField
    val retryButtonContent = q0.a_2(false, -1017451307, r_2("Försök igen", 1))
}
