package n5

/** Label of the splash's continue button. */
object b_2 {
    @JvmField
    val a = q0.a_2(false, 1430365155, ContinueLabel())

    class ContinueLabel : (Any?, Any?, Any?) -> Any? {
        override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
            val c = composer as i0.p_2
            if (((changed as Int) and 17) == 16 && c.D()) {
                c.R()
            } else {
                f0.o7_2.b("Forts\u00e4tt", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, c, 6, 0, 131070)
            }
            return q6.z_2.a
        }
    }
}
