/*
 * Calls step.h with step.g() minus one, but only when step.g() is above zero.
 */
package m5

/** The onboarding's back handler (kind 2): one step back, never before the first. */
class k_2(private val step: i0.c1_2, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        if (step.g() > 0) step.h(step.g() - 1)
        return Unit
    }
}
