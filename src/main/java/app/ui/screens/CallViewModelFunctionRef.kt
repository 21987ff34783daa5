package app.ui.screens

import app.voice3.ConversationViewModel

/**
 * R8 merged the view model's one-argument function references for the home screen and the
 * onboarding (20 and 23, its calmer-motion and guide-mode switches) into this class; index picks the
 * action. Only the indexes whose action the callers show are joined.
 */
class CallViewModelFunctionRef(
    private val viewModel: ConversationViewModel,
    private val index: Int,
) : (Any?) -> Unit {
    override fun invoke(first: Any?) {
        when (index) {
            // Onboarding: "Mindre rörelse" (the calmer mode) and "Guiden bara i text".
            // The Search route's query field.
            19 -> viewModel.updateSearchQuery(first as String)
            20 -> viewModel.setSettingFlag(1, first as Boolean)
            23 -> viewModel.setVoxAssistMode(first as app.support.RecordingMode)
        }
    }
}
