package app.actions

import app.voice3.ConversationViewModel

/**
 * R8 merged the view model's two-argument function references into this class; index picks the
 * action. Only the indexes whose action the callers show are joined.
 */
class ViewModelActionFunction(
    private val viewModel: ConversationViewModel,
    private val index: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?) {
        when (index) {
            // Sign-in screen: onEmailSignIn(email, password).
            4 -> viewModel.signInWithEmail(first as String, second as String)
            // Settings: a display or consent switch (AccessibilityToggleHandler's option and flag).
            2 -> viewModel.changeSetting(first, second as Boolean)
            // Onboarding: a display switch, as on the settings page.
            5 -> viewModel.changeSetting(first, second as Boolean)
        }
    }
}
