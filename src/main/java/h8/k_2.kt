package h8

import app.ui.screens.AppRoute as Screen
import app.ui.screens.NavigationLambda
import app.voice3.ActionLambda
import i0.c1_2

// The onboarding's and the home bar's parts of the R8 merge class h8.k_2 (its other kinds wait in
// pending/h8/k_2.kt): kind 2 is a bar item's click (receiver the route, argument the controller).
class k_2(
    val kind: Int,
    val receiver: Any?,
    val argument: Any?,
) : Function0<Any?> {
    override operator fun invoke(): Any? {
        val unit = Unit

        when (kind) {
            2 -> {
                val screen = receiver as Screen
                val listScope = argument as h4.b0_2
                val home = Screen.Home
                // Home is registered with its own action, and every other route gets a navigation
                // action bound to listScope.
                if (screen == home) {
                    listScope.l(home.route, ActionLambda(10))
                } else {
                    listScope.l(screen.route, NavigationLambda(listScope, 0))
                }
                return unit
            }
            16 -> {
                val onFinish = receiver as Function0<*>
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
