/*
 * Packs navigation actions for one controller into a single-argument function. The action number
 * picks one of two jobs: configuring a NavOptionsBuilder, or navigating to a route String.
 */
package app.ui.screens

import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import app.voice3.ActionLambda

/** Navigation callbacks bound to [navigator]; [action] picks which one runs. */
class NavigationLambda(private val navigator: NavHostController, private val action: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (action) {
            0 -> {
                val builder = p1 as NavOptionsBuilder
                // Popping to the start destination with saveState, plus launchSingleTop and
                // restoreState, keeps one copy of each top-level screen and restores its saved
                // state on return.
                builder.popUpTo(navigator.graph.findStartDestination().id) {
                    saveState = true
                }
                builder.launchSingleTop = true
                builder.restoreState = true
            }
            // p1 must be a String here, or the cast throws.
            1 -> navigator.navigate(p1 as String, ActionLambda(11))
            else -> navigator.navigate(p1 as String, ActionLambda(15))
        }
    }
}
