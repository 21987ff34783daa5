/*
 * Turns a single-text change into the two-text onChange. Type 0 replaces the primary text and
 * keeps state.secondaryText, while any other type keeps state.primaryText and replaces the
 * secondary text.
 */
package app.ui.screens

import app.voice3.SupportCasesUiState

class TextChangeHandler(
    val onChange: Function2<String, String, Unit>,
    val state: SupportCasesUiState,
    val type: Int
) : Function1<String, Unit> {

    override fun invoke(p1: String) {
        when (type) {
            0 -> {
                val secondary = state.secondaryText
                onChange(p1, secondary)
            }

            else -> {
                val primary = state.primaryText
                onChange(primary, p1)
            }
        }
    }
}
