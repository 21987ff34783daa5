package app.ui.screens

import app.voice3.ConversationViewModel

/**
 * R8 merged the view model's three-argument function references into this class; index picks the
 * action. Only the indexes whose action the callers show are joined.
 */
class ViewModelFlagFunction(
    private val viewModel: ConversationViewModel,
    private val index: Int,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?, third: Any?) {
        when (index) {
            // Sign-in screen: onEmailRegister(name, email, password), as AuthGateway.signUp takes them.
            0 -> viewModel.signUp(first as String, second as String, third as String)
            // The Home route's onSubmit, a conference control (call id, action,
            // source; ActionReference 0).
            1 -> ActionReference(viewModel, 0)(first, second, third)
        }
    }
}
