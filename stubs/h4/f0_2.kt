// Stand-in: navigation's NavOptionsBuilder under its obfuscated name, as the decompiled option
// lambdas (ActionLambda) write its fields: b launchSingleTop, c saveState, d popUpToId (-1 when
// the route is given), e popUpToRoute, f inclusive. navigate hands them on to the real builder.
package h4

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

class f0_2 {
    @JvmField var b: Boolean = false
    @JvmField var c: Boolean = false
    @JvmField var d: Int = -1
    @JvmField var e: String? = null
    @JvmField var f: Boolean = false

    private fun applyTo(builder: NavOptionsBuilder) {
        builder.launchSingleTop = b
        // Only a route pop-up applies: d is never read, so an id-only pop-up, with its inclusive
        // and saveState, is dropped.
        e?.let { route -> builder.popUpTo(route) { inclusive = f; saveState = c } }
    }

    companion object {
        /** Navigates to [route] with the options that the lambda [options] writes. */
        @JvmStatic
        fun navigate(controller: NavController, route: String, options: Any) {
            val holder = f0_2()
            @Suppress("UNCHECKED_CAST")
            (options as (Any?) -> Any?)(holder)
            val builder: NavOptionsBuilder.() -> Unit = { holder.applyTo(this) }
            controller.navigate(route, builder)
        }
    }
}
