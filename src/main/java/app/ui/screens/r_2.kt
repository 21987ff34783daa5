/*
 * Passes the stored text, with fixed remaining arguments, to f0.o7_2.b. It calls composer.R()
 * instead when changed masked with 0x11 equals 0x10 and composer.D() is true.
 */
package app.ui.screens

/**
 * A button's label as a composable slot (scope, composer, changed flags). Kind 1 is the only one
 * called: a goal suggestion's short label, and the splash, onboarding and loading buttons' labels.
 */
class r_2(private val text: String, private val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composerObject: Any?, changed: Any?): Any? {
        val composer = composerObject as i0.p_2
        // Skipped only when nothing changed and the composer allows it.
        if (((changed as Int) and 0x11) != 0x10 || !composer.D()) {
            // E.g. changed 0x11 or 0 reaches this branch at once; 0x10 or 0x12 reaches it only
            // when composer.D() is false.
            f0.o7_2.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        } else {
            composer.R()
        }
        return Unit
    }
}
