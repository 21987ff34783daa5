/*
 * Provides the padded body of a screen. An instance is itself a composable function of
 * PaddingValues, and calling it lays out a full-size Column that holds a NavHost and an overlay.
 * The constructor collects the callbacks, the NavHostController, the UI state, the ScreenModel and
 * a ready flag. invoke passes these into AppNavGraphBuilder to get the navigation graph's builder,
 * which is remembered so it is rebuilt only when one of its keys changes. Four slide transitions,
 * keyed on transitionOffset(), go to the NavHost along with that builder, and state.showOverlay
 * decides whether the overlay is shown.
 */
package app.ui.screens

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.voice3.CallAssistantUiState as UiState

/**
 * Every property is a val, so the references a composition reads stay fixed for the life of the
 * instance, and different callbacks require a new instance. Implementing the composable function
 * type lets an instance be passed wherever composable content that takes PaddingValues is
 * expected, and Compose then calls invoke with the padding.
 */
class PaddedContent(
    val header: () -> Unit,
    val body: () -> Unit,
    val footer: () -> Unit,
    val action1: () -> Unit,
    val action2: () -> Unit,
    val action3: () -> Unit,
    val action4: () -> Unit,
    val action5: () -> Unit,
    val action6: () -> Unit,
    val action7: () -> Unit,
    val action8: () -> Unit,
    val action9: () -> Unit,
    val action10: () -> Unit,
    val action11: () -> Unit,
    val action12: () -> Unit,
    val action13: () -> Unit,
    val action14: () -> Unit,
    val action15: () -> Unit,
    val action16: () -> Unit,
    val action17: () -> Unit,
    val action18: () -> Unit,
    val action19: () -> Unit,
    val action20: () -> Unit,
    val action21: () -> Unit,
    val action22: () -> Unit,
    val action23: () -> Unit,
    val action24: () -> Unit,
    val action25: () -> Unit,
    val action26: () -> Unit,
    val action27: () -> Unit,
    val action28: () -> Unit,
    val action29: () -> Unit,
    val action30: () -> Unit,
    val action31: () -> Unit,
    val action32: () -> Unit,
    val action33: () -> Unit,
    val action34: () -> Unit,
    val action35: () -> Unit,
    val action36: () -> Unit,
    val action37: () -> Unit,
    val action38: () -> Unit,
    val action39: () -> Unit,
    val action40: () -> Unit,
    val handler1: (Any?) -> Unit,
    val handler2: (Any?) -> Unit,
    val handler3: (Any?) -> Unit,
    val handler4: (Any?) -> Unit,
    val handler5: (Any?) -> Unit,
    val handler6: (Any?) -> Unit,
    val handler7: (Any?) -> Unit,
    val handler8: (Any?) -> Unit,
    val handler9: (Any?) -> Unit,
    val handler10: (Any?) -> Unit,
    val handler11: (Any?) -> Unit,
    val handler12: (Any?) -> Unit,
    val handler13: (Any?) -> Unit,
    val handler14: (Any?) -> Unit,
    val handler15: (Any?) -> Unit,
    val handler16: (Any?) -> Unit,
    val handler17: (Any?) -> Unit,
    val handler18: (Any?) -> Unit,
    val handler19: (Any?) -> Unit,
    val handler20: (Any?) -> Unit,
    val handler21: (Any?) -> Unit,
    val handler22: (Any?) -> Unit,
    val handler23: (Any?) -> Unit,
    val handler24: (Any?) -> Unit,
    val handler25: (Any?) -> Unit,
    val handler26: (Any?) -> Unit,
    val handler27: (Any?) -> Unit,
    val handler28: (Any?) -> Unit,
    val handler29: (Any?) -> Unit,
    val handler30: (Any?) -> Unit,
    val handler31: (Any?) -> Unit,
    val handler32: (Any?) -> Unit,
    val handler33: (Any?) -> Unit,
    val handler34: (Any?) -> Unit,
    val handler35: (Any?) -> Unit,
    val handler36: (Any?) -> Unit,
    val listener1: (Any?, Any?) -> Unit,
    val listener2: (Any?, Any?) -> Unit,
    val listener3: (Any?, Any?) -> Unit,
    val listener4: (Any?, Any?) -> Unit,
    val listener5: (Any?, Any?) -> Unit,
    val callback1: (Any?, Any?, Any?) -> Unit,
    val callback2: (Any?, Any?, Any?) -> Unit,
    val callback3: (Any?, Any?, Any?, Any?) -> Unit,
    val navController: NavHostController,
    val state: UiState,
    val owner: ScreenModel,
    val ready: Boolean,
) : @Composable ((PaddingValues) -> Unit) {
    // The modifier applies background before padding, so the background color fills the whole
    // area, including the inset the padding adds. The children are placed only inside that inset.
    @Composable
    override operator fun invoke(padding: PaddingValues) {
        // Children stack from the top in call order and are start-aligned by default. The NavHost
        // comes first and the overlay after it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .padding(padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // This value is the only key of the four remembered transitions, so they are built
            // again only when the offset differs from the previous composition.
            val offset = transitionOffset()
            // The NavHost opens on this route when it first builds its back stack.
            val startDestination = AppRoute.Home.route

            // One lambda class serves all four navigation transitions, selected by index.
            @Suppress("UNCHECKED_CAST")
            val enterTransition = remember(offset) { SlideTransition(offset, 0) }
                as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition
            // Index 1 builds the exit animation. The cast to a function type is checked at runtime
            // only against the function interface, not its return type. If SlideTransition
            // returned an EnterTransition for this index, the error would appear only when NavHost
            // calls the lambda.
            @Suppress("UNCHECKED_CAST")
            val exitTransition = remember(offset) { SlideTransition(offset, 1) }
                as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition
            // Index 2 is used when an entry comes back into view after a pop, so it pairs with
            // index 3 below for back navigation.
            @Suppress("UNCHECKED_CAST")
            val popEnterTransition = remember(offset) { SlideTransition(offset, 2) }
                as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition
            // Index 3 animates the entry being popped off the back stack.
            @Suppress("UNCHECKED_CAST")
            val popExitTransition = remember(offset) { SlideTransition(offset, 3) }
                as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition

            // remember compares each key with equals against its value from the last composition.
            // The builder is reused only while every listed key is unchanged. The order of keys
            // here does not have to match the builder's parameter order, but it must stay the same
            // from one composition to the next.
            val graph = remember(
                state, ready, header, navController, body, footer, handler1, callback1, handler2,
                action1, handler3, handler4, action2, action3, action4, listener1, action5, action6,
                action7, handler5, action8, action9, action10, action11, action12, handler6, owner,
                action13, handler7, handler8, action14, action15, handler9, handler10, handler11,
                action16, action17, handler12, handler13, handler14, handler15, action18, action19,
                action20, action21, action22, action23, action24, handler16, action25, action26,
                listener2, handler17, handler18, action27, handler19, handler20, action28, handler21,
                handler22, handler23, handler24, handler25, handler26, action29, callback3, action30,
                handler27, action31, listener3, listener4, action32, action33, handler28, handler29,
                handler30, action34, handler31, action35, action36, handler32, handler33, handler34,
                handler35, listener5, handler36, action37, action38, action39, callback2, action40,
            ) {
                // Arguments are positional, so their order must match the AppNavGraph parameter
                // list exactly; swapping two lambdas of the same type compiles and silently wires
                // the wrong callback.
                // AppNavGraph is AppNavGraphBuilder: the function lists go on in order, then
                // navController as its repository (the home makes it an h4.b0_2), state as
                // session, owner as pageState and ready as isEnabled.
                AppNavGraphBuilder(
                    header, body, footer, action1, action2, action3, action4, action5, action6,
                    action7, action8, action9, action10, action11, action12, action13, action14,
                    action15, action16, action17, action18, action19, action20, action21, action22,
                    action23, action24, action25, action26, action27, action28, action29, action30,
                    action31, action32, action33, action34, action35, action36, action37, action38,
                    action39, action40, handler1, handler2, handler3, handler4, handler5, handler6,
                    handler7, handler8, handler9, handler10, handler11, handler12, handler13,
                    handler14, handler15, handler16, handler17, handler18, handler19, handler20,
                    handler21, handler22, handler23, handler24, handler25, handler26, handler27,
                    handler28, handler29, handler30, handler31, handler32, handler33, handler34,
                    handler35, handler36, listener1, listener2, listener3, listener4, listener5,
                    callback1, callback2, callback3, navController as h4.b0_2, state, owner, ready,
                )
            }

            // The four transitions act as defaults for the destinations that graph declares. graph
            // is the remembered builder, so NavHost sees the same builder instance across
            // recompositions while the keys stay equal.
            NavHost(
                navController = navController,
                startDestination = startDestination,
                enterTransition = enterTransition,
                exitTransition = exitTransition,
                popEnterTransition = popEnterTransition,
                popExitTransition = popExitTransition,
                builder = graph,
            )

            // The overlay comes after the NavHost in the column, so it appears below it. The
            // ColumnScope align modifier centers it horizontally, and when state.showOverlay
            // flips, AnimatedVisibility animates it in or out.
            AnimatedVisibility(
                visible = state.showOverlay,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                content = overlayContent,
            )
        }
    }
}
