/*
 * Holds the progress flag, its label, the last contextual-intent result and an error.
 */
package app.voice3

import app.bridge.model.ContextualIntentResult

data class OwlIntentUiState(
    val working: Boolean = false,
    val workingLabel: String = "",
    val lastResult: ContextualIntentResult? = null,
    val error: String? = null,
)
