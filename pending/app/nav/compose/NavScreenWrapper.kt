/*
 * Stores navigation arguments and forwards them, together with the composer, to a.a_2.a when
 * invoked, with flags adjusted before the call.
 */
package app.nav.compose

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class NavScreenWrapper(
    private val navController: h4.b0_2,
    private val graph: h4.x_2,
    private val modifier: Modifier,
    private val alignment: Alignment,
    private val enterTransition: (l.l_2<h4.h_2>) -> l.f0_2,
    private val exitTransition: (l.l_2<h4.h_2>) -> l.g0_2,
    private val popEnterTransition: (l.l_2<h4.h_2>) -> l.f0_2,
    private val popExitTransition: (l.l_2<h4.h_2>) -> l.g0_2,
    private val flags: Int,
    private val mode: Int,
) : (i0.p_2, Int) -> Unit {

    override fun invoke(composer: i0.p_2, changed: Int) {
        // flags is ORed with 1 before i0.d_2.Y, so its input always has bit 0 set. For example,
        // flags 6 becomes 7.
        a.a_2.a(
            navController,
            graph,
            modifier,
            alignment,
            enterTransition,
            exitTransition,
            popEnterTransition,
            popExitTransition,
            composer,
            i0.d_2.Y(flags or 1),
        )
    }
}
