package h8

import i0.c1_2
import q6.z_2

// The onboarding's part of the R8 merge class h8.k_2 (its other kinds wait in pending/h8/k_2.kt).
class k_2(
    val kind: Int,
    val receiver: Any?,
    val argument: Any?,
) : d7.a_2<Any?> {
    override operator fun invoke(): Any? {
        val unit = z_2.a

        when (kind) {
            16 -> {
                val onFinish = receiver as d7.a_2<*>
                val step = argument as c1_2
                // Steps 0 and 1 advance by one. From step 2 onward onFinish runs and the step is
                // left unchanged.
                if (step.g() < 2) {
                    step.h(step.g() + 1)
                } else {
                    onFinish.invoke()
                }
                return unit
            }
        }
        return unit
    }
}
