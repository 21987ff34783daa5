/*
 * Keeps a start panel's arguments so invoke can compose it again with them unchanged. Only the
 * stored changed flags are altered, by setting their lowest bit.
 */
package app.ui.screens

import androidx.compose.ui.Modifier

/**
 * Restart lambda: replays a composable with its arguments and changed flags. Kind 0 is the only
 * one registered: ComposeUiUtils.CallStartPanel.
 */
class b1_2(
    private val state: app.voice3.CallAssistantUiState,
    private val onStart: Function0<*>,
    private val modifier: Modifier?,
    private val changed: Int,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        // E.g. changed 6 is passed as 7; the composer argument must be an i0.p_2.
        ComposeUiUtils.CallStartPanel(state, onStart, modifier, composer as i0.p_2, i0.d_2.Y(changed or 1))
        return Unit
    }
}
