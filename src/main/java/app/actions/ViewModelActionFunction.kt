package app.actions

import app.support.ConsentType
import app.voice3.ConversationViewModel
import app.voice3.changeConsent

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
            // Voice profile page (issue 18): one consent choice (PermissionToggler grants or revokes both).
            3 -> viewModel.changeConsent(first as ConsentType, second as Boolean)
            // Sign-in screen: onEmailSignIn(email, password).
            4 -> viewModel.signInWithEmail(first as String, second as String)
            // Onboarding: a display switch (AccessibilityToggleHandler's option and flag).
            5 -> viewModel.setAccessibilityOption(first as settings.AccessibilityOption, second as Boolean)
        }
    }
}
