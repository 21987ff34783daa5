// Stand-in for what l1.c_2.L hands on to: navigation-compose's composable(route). The content is a
// decompiled destination (a function of scope, entry, wrapped composer and changed flags).
package l1

import androidx.compose.runtime.currentComposer
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

internal object Destinations {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun composable(builder: NavGraphBuilder, route: String, content: Any) {
        builder.composable(route) { entry ->
            (content as (Any?, Any?, Any?, Any?) -> Any?)(l.h_2(this), h4.h_2(entry), i0.p_2(currentComposer), 0)
        }
    }
}
