/*
 * Picks a transition factory for an entry. Mode 0 looks at c()'s destination and returns an
 * l.f0_2. Every other mode looks at a()'s destination and returns an l.g0_2.
 */
package app.nav.compose

class TransitionSelector(
    private val navController: ComposeNavigator,
    private val popTransition: (l.l_2<h4.h_2>) -> Any,
    private val transition: (l.l_2<h4.h_2>) -> Any,
    private val transitioning: i0.y0_2<Boolean>,
    private val mode: Int,
) : (l.l_2<h4.h_2>) -> Any {
    override fun invoke(entry: l.l_2<h4.h_2>): Any {
        return when (mode) {
            0 -> {
                val destination = entry.c().b as ComposeDestination
                // transition is used only when navController is not popping and
                // a.a_2.c(transitioning) is false. Otherwise popTransition is used.
                if (!navController.isPopping.value && !a.a_2.c(transitioning)) {
                    for (level in f7.a_2.s(destination)) {
                    }
                    // The cast throws if the chosen factory returns anything other than an l.f0_2.
                    transition(entry) as l.f0_2
                } else {
                    for (level in f7.a_2.s(destination)) {
                    }
                    popTransition(entry) as l.f0_2
                }
            }
            else -> {
                // Uses the a() side of the entry, where mode 0 uses c().
                val destination = entry.a().b as ComposeDestination
                if (!navController.isPopping.value && !a.a_2.c(transitioning)) {
                    for (level in f7.a_2.s(destination)) {
                    }
                    // The cast throws if the chosen factory returns anything other than an l.g0_2.
                    transition(entry) as l.g0_2
                } else {
                    for (level in f7.a_2.s(destination)) {
                    }
                    popTransition(entry) as l.g0_2
                }
            }
        }
    }
}
