/*
 * Reacts to each emitted owner string by cancelling the pending upload and resetting the document
 * state. It clears saved document entries only when the owner changes.
 */
package app.voice3

import kotlinx.coroutines.flow.FlowCollector

public class StateCollector(private val target: Any, private val kind: Int) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    public override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val savedState = value as String
                val uiState = target as DocumentViewModel
                val handle = uiState.savedState
                // Bumped on every emission, even when the owner is unchanged.
                uiState.requestVersion = uiState.requestVersion + 1
                val uploadJob = uiState.uploadJob
                uploadJob?.cancel()

                val owner: Any? = handle.get<Any?>("document.owner")
                if (owner != savedState) {
                    // A new owner drops every stored document entry
                    val keys = handle.keys()
                    val docKeys = ArrayList<String>()
                    // Keys are gathered first and removed in a second pass, so the key set is not
                    // changed while it is being iterated. document.owner is among them and is
                    // written back right after.
                    keys.forEach { if (it.startsWith("document.")) docKeys.add(it) }
                    docKeys.forEach { handle.remove<Any?>(it) }
                    handle["document.owner"] = savedState
                }
                uiState.state.value = SupportDocumentsState(savedState)
            }
        }
    }
}
