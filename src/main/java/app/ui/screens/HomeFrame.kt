package app.ui.screens

import androidx.activity.ComponentActivity
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.currentBackStackEntryAsState
import app.voice3.ConversationViewModel

/**
 * HomeScreen's frame under the root screen's wrapped composer: a Scaffold whose body hosts the
 * home graph (PaddedContent), with the header (HomeContentLambda type 2, whose button runs
 * [onHeaderAction] then [onHeaderFollowUp]) on top and the bar of top-level routes (type 0) below.
 * The navigation controller (the graph's h4.b0_2, kept across recreation as rememberNavController
 * keeps its own) and the live assistant page's state are remembered here, so they outlive every
 * destination.
 */
internal fun showHomeFrame(
    composer: i0.p_2,
    onHeaderAction: () -> Unit,
    onHeaderFollowUp: () -> Unit,
    state: app.voice3.CallAssistantUiState,
    onStatusShown: () -> Unit,
    onErrorShown: () -> Unit,
    frame: (h4.b0_2, ScreenModel) -> PaddedContent,
) {
    val home: @Composable () -> Unit = {
        val context = LocalContext.current
        val navController = rememberSaveable(
            saver = Saver<h4.b0_2, android.os.Bundle>({ it.saveState() }, { h4.b0_2(context).apply { restoreState(it) } }),
        ) { h4.b0_2(context) }
        val owner = remember { ScreenModel() }
        // The bound case's page, when the Goal page asks for it (the view model's caseReturns): the
        // case list route under the Goal page, else opened anew.
        val viewModel: ConversationViewModel = viewModel(context as ComponentActivity)
        LaunchedEffect(navController) {
            viewModel.caseReturns.collect {
                if (!navController.popBackStack(AppRoute.CaseManagement.route, false)) navController.navigate(AppRoute.CaseManagement.route)
            }
        }
        val body = frame(navController, owner)
        // The bar marks the route on top of the back stack.
        val currentRoute = navController.currentBackStackEntryAsState().value?.destination?.route.orEmpty()
        val header = remember(onHeaderAction, onHeaderFollowUp) { HomeContentLambda(2, onHeaderAction, onHeaderFollowUp) }
        val bar = remember(currentRoute, navController) { HomeContentLambda(0, currentRoute, navController) }
        // Called as a composable here: Scaffold's lowered slot call would miss PaddedContent's
        // composable invoke, which the compiler gives no function-type bridge.
        // The view model's messages (a plan saved, a failure) show in the frame's snackbar.
        val snackbarHostState = remember { SnackbarHostState() }
        ShowMessages(state, snackbarHostState, onStatusShown, onErrorShown)
        Scaffold(topBar = { header() }, bottomBar = { bar() }, snackbarHost = { SnackbarHost(snackbarHostState) }) { padding -> body(padding) }
    }
    runIn(composer.composer, home)
}
