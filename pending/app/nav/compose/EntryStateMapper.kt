/*
 * Builds the l.u_2 for an entry and keeps a float per route in the shared distances map. The float
 * goes up when moving forward and down while popping or transitioning.
 */
package app.nav.compose

class EntryStateMapper(
    private val distances: MutableMap<String, Float>,
    private val navController: ComposeNavigator,
    private val firstFactory: (l.l_2<h4.h_2>) -> l.f0_2,
    private val secondFactory: (l.l_2<h4.h_2>) -> l.g0_2,
    private val thirdFactory: (l.l_2<h4.h_2>) -> l.m0_2,
    private val backStack: i0.j2_2<List<h4.h_2>>,
    private val transitioning: i0.y0_2<Boolean>,
) : (l.l_2<h4.h_2>) -> l.u_2 {
    override fun invoke(entry: l.l_2<h4.h_2>): l.u_2 {
        // If a() is no longer in the back stack, the entry gets fixed defaults with a zero float,
        // and none of the three factories is called.
        if (entry.a() !in backStack.value) {
            return l.u_2(l.f0_2.b, l.g0_2.b, 0f, l.m0_2(l.e_2.b))
        }
        val routeId = entry.a().f
        // A route seen for the first time is stored with 0f before it is used.
        val dist = distances[routeId] ?: 0f.also { distances[entry.a().f] = it }
        // Switching to another entry raises its z-index, or lowers it while popping.
        val targetDist = if (entry.c().f != entry.a().f) {
            // For example, with dist 2f, moving forward stores 3f under c()'s route, while popping
            // or transitioning stores 1f.
            if (!navController.isPopping.value && !transitioning.value) dist + 1f else dist - 1f
        } else dist
        distances[entry.c().f] = targetDist
        return l.u_2(firstFactory(entry), secondFactory(entry), targetDist, thirdFactory(entry))
    }
}
