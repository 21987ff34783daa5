package app.ui.screens

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import app.bridge.model.SignedIn
import app.bridge.model.SubscriptionPlan
import app.voice3.CallAssistantUiState

// The home frame's parts that PaddedContent names: its transitions, its overlay and the page state
// it hands to the graph.

/**
 * The four navigation transitions PaddedContent selects by index: 0 enter, 1 exit, 2 pop enter,
 * 3 pop exit. Forward moves slide in from the end and push the old page out at the start; back
 * moves mirror them.
 */
class SlideTransition(private val offset: Int, private val index: Int) :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): Any = when (index) {
        0 -> slideInHorizontally { offset }
        1 -> slideOutHorizontally { -offset }
        2 -> slideInHorizontally { -offset }
        else -> slideOutHorizontally { offset }
    }
}

/** The slide distance in pixels: the window's width, so it follows rotation and resizing. */
@Composable
fun transitionOffset(): Int = with(LocalDensity.current) { LocalConfiguration.current.screenWidthDp.dp.roundToPx() }

/** The overlay under the navigation content: a busy indicator, shown while the state is loading. */
val overlayContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    CircularProgressIndicator(Modifier.padding(16.dp))
}

/** PaddedContent's overlay flag: the state's loading flag under the name the frame reads. */
val CallAssistantUiState.showOverlay: Boolean
    get() = isLoading

/**
 * The live assistant page's state, which the home holds so it outlives the LiveAssistant
 * destination (PaddedContent's owner, the graph's pageState; NavContentLambda's NavigatorModel and
 * FormContentLambda's TranscriptScreenOptions). No caller reads a member of it yet.
 */
class ScreenModel

/** AppNavGraphBuilder's name for the home's page state. */
typealias LiveAssistantState = ScreenModel

/** Draws a graph destination's page (ScreenList) under the decompiled callers' wrapped composer. */
internal fun showRoute(composer: i0.p_2, content: @Composable ColumnScope.() -> Unit) {
    val screen: @Composable () -> Unit = { ScreenList(content) }
    runIn(composer.composer, screen)
}

/** A decompiled composable slot (a function of the wrapped composer and changed flags) as a composable. */
internal fun slotOf(content: (Any?, Any?) -> Any?): @Composable () -> Unit = { content(i0.p_2(currentComposer), 0) }

/** The Subscription route: the membership section with its plans, then the plan, status and usage summary. */
internal fun subscriptionScreen(
    state: CallAssistantUiState,
    onRefresh: () -> Unit,
    onSelect: (SubscriptionPlan) -> Unit,
): @Composable ColumnScope.() -> Unit = {
    SubscriptionContent(state, LocalContext.current, onRefresh, onSelect, 1)(this)
    subscriptionContent(
        state.firebaseAuthState as? SignedIn, state.controlPlaneSubscription, state.controlPlaneUsage,
        state.controlPlaneEntitlement,
    )(this)
}
