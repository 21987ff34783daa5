package app.ui.screens

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.callbacks.CollectionOverflow
import app.support.SupportCallResult
import app.voice3.AccountType
import app.voice3.CallAssistantUiState
import app.voice3.SupportCasesUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

    constructor(
        first: (String, String, AccountType) -> Unit,
        state: MutableState<*>,
        second: MutableState<*>,
        third: MutableState<*>
    ) {
        // This constructor always sets kind 1, so invoke calls first with three state values as
        // strings and an account type.
        kind = 1
        this.first = first
        this.state = state
        this.second = second
        this.third = third
    }

    constructor(
        first: Any?,
        second: Any?,
        state: MutableState<*>,
        third: MutableState<*>,
        kind: Int
    ) {
        this.kind = kind
        this.first = first
        this.second = second
        this.state = state
        this.third = third
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            // Scrolling to the transcript size targets the position just past the last entry, so
            // the newest entry comes into view.
            0 -> (first as CoroutineScope).launch {
                (second as LazyListState).animateScrollToItem((third as CallAssistantUiState).transcriptEntries.size)
            }

            1 -> (first as (String, String, AccountType) -> Unit)(
                state.value as String,
                (second as State<*>).value as String,
                (third as State<*>).value as AccountType
            )

            2 -> {
                val source = first as SupportCasesUiState
                val openCase = second as (Any?) -> Unit
                val clearFeedback = third as (Any?) -> Unit
                // Ignores taps while a request is running, so a second case action is not started.
                if (source.busy) return
                r6.b0_2.u(source, state, CollectionOverflow(11, openCase, clearFeedback))
            }

            3 -> (first as (SupportCallResult, String, String) -> Unit)(
                second as SupportCallResult,
                state.value as String,
                (third as State<*>).value as String
            )

        }
    }
}
