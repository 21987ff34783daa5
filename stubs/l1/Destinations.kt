// Stand-in for what l1.c_2.L hands on to: navigation-compose's composable(route). The content is a
// decompiled destination (a function of scope, entry, wrapped composer and changed flags), mostly
// held in a q0.a_2.
package l1

import androidx.compose.runtime.currentComposer
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

internal object Destinations {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun composable(builder: NavGraphBuilder, route: String, content: Any) {
        builder.composable(route) { entry ->
            val scope = l.h_2(this)
            val item = h4.h_2(entry)
            val composer = i0.p_2(currentComposer)
            // q0.a_2 is a function of several arities, so it is called as itself rather than cast.
            if (content is q0.a_2) content(scope, item, composer, 0)
            else (content as (Any?, Any?, Any?, Any?) -> Any?)(scope, item, composer, 0)
        }
    }
}
