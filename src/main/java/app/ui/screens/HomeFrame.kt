package app.ui.screens

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext

/**
 * HomeScreen's frame under the root screen's wrapped composer: a Scaffold whose body hosts the
 * home graph (PaddedContent). The navigation controller (the graph's h4.b0_2, kept across
 * recreation as rememberNavController keeps its own) and the live assistant page's state are
 * remembered here, so they outlive every destination.
 */
@Suppress("UNCHECKED_CAST")
internal fun showHomeFrame(composer: i0.p_2, frame: (h4.b0_2, ScreenModel) -> PaddedContent) {
    val home: @Composable () -> Unit = {
        val context = LocalContext.current
        val navController = rememberSaveable(
            saver = Saver<h4.b0_2, android.os.Bundle>({ it.saveState() }, { h4.b0_2(context).apply { restoreState(it) } }),
        ) { h4.b0_2(context) }
        val owner = remember { ScreenModel() }
        val body = frame(navController, owner)
        // Called as a composable here: Scaffold's lowered slot call would miss PaddedContent's
        // composable invoke, which the compiler gives no function-type bridge.
        Scaffold { padding -> body(padding) }
    }
    (home as (Composer, Int) -> Unit)(composer.composer, 1)
}
