package app.ui.screens

import app.voice3.ConversationViewModel

/**
 * R8 merged the view model's one-argument function references for the home screen and the
 * onboarding (20 and 23, its calmer-motion and guide-mode switches) into this class; index picks the
 * action. No index is joined yet: no fragment shows the view model actions they name, so every
 * index does nothing until its action is found.
 */
class CallViewModelFunctionRef(
    private val viewModel: ConversationViewModel,
    private val index: Int,
) : (Any?) -> Unit {
    override fun invoke(first: Any?) {
    }
}
