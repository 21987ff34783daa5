package app.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.lambda.DirectVoiceLineItem
import app.ui.screens.ToggleCheckCoroutine
import app.ui.screens.runIn
import app.voice3.CallAssistantUiState

/** Screen bodies that R8 gathered under this name; only the ones the graph's routes call are here. */
object MapUtils {
    /**
     * The DirectVoice route: the conversation with VOXA without a phone call, one item per line
     * (DirectVoiceLineItem), keyed by the line's id, with the newest line kept in view
     * (ToggleCheckCoroutine). The route hands five actions on; the code that placed the screen's
     * controls is not in the first commit, so none of them is drawn here.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun showScreen(
        state: CallAssistantUiState,
        onBack: Function0<*>,
        onNavigate: Function0<*>,
        header: Function2<*, *, *>,
        onSave: Function0<*>,
        onCancel: Function0<*>,
        composer: i0.p_2,
        changed: Int,
    ) {
        val body: @Composable () -> Unit = { DirectVoiceConversation(state) }
        runIn(composer.composer, body)
    }

    @Composable
    private fun DirectVoiceConversation(state: CallAssistantUiState) {
        val lines = state.directVoiceLines
        val listState = rememberLazyListState()
        val controller = remember(listState) { s.t_2(listState) }
        val following = remember { i0.StateBox(mutableStateOf(false)) }
        // Keyed by the newest line, as the view model keeps only the latest lines once there are many.
        LaunchedEffect(lines.lastOrNull()?.id) {
            // The first lines are jumped to once (kind 1, which takes a line to exist); after that
            // each new line is followed unless the person is scrolling (kind 0).
            val kind = if (following.value || lines.isEmpty()) 0 else 1
            ToggleCheckCoroutine(controller, state, following, kind).invoke(this)
        }
        LazyColumn(
            Modifier.fillMaxSize().padding(16.dp),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            items(lines.size, key = { lines[it].id }) { index ->
                DirectVoiceLineItem(lines).invoke(s.c_2(this), index, i0.p_2(currentComposer), 0)
            }
        }
    }
}
