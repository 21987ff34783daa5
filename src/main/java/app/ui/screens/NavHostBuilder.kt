/*
 * Wraps NavHost so that every navigation, forward and back, fades with the same tween duration.
 */
package app.ui.screens

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

@Composable
internal fun AppNavHost(
    navController: NavHostController,
    startDestination: String,
    durationMillis: Int,
    builder: NavGraphBuilder.() -> Unit,
) {
    // One durationMillis drives all four transitions, so the enter and exit fades on push and pop
    // always last equally long. The caller's builder supplies the destinations.
    NavHost(
        navController = navController,
        startDestination = startDestination,
        enterTransition = { fadeIn(animationSpec = tween(durationMillis)) },
        exitTransition = { fadeOut(animationSpec = tween(durationMillis)) },
        popEnterTransition = { fadeIn(animationSpec = tween(durationMillis)) },
        popExitTransition = { fadeOut(animationSpec = tween(durationMillis)) },
        builder = builder,
    )
}
