package app.ui.screens

import app.voice3.ConversationViewModel

/**
 * R8 merged the view model's one-argument function references for the home screen into this class;
 * index picks the action. No index is joined yet: the home screen's callbacks name view model
 * actions that no fragment shows, so every index does nothing until its action is found.
 */
class CallViewModelFunctionRef(
    private val viewModel: ConversationViewModel,
    private val index: Int,
) : (Any?) -> Unit {
    override fun invoke(first: Any?) {
    }
}
