/*
 * Adapts two-argument UI callbacks to view model calls. Each instance is fixed to one index, and
 * invoke casts both untyped arguments to the types that index's call needs, so wrong argument
 * types fail with ClassCastException on the click. The call's result is returned as it is, which
 * lets the support-case check report true or false; unlisted indexes return Unit.
 */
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
) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (index) {
            // The data pages' onProgress: the portable encrypted export to the chosen place (uri, password).
            1 -> viewModel.runPortableArchive(0, first as android.net.Uri, second as String)
            // Voice profile page: one consent choice (PermissionToggler grants or revokes both).
            3 -> viewModel.changeConsent(first as ConsentType, second as Boolean)
            // Sign-in screen: onEmailSignIn(email, password).
            4 -> viewModel.signInWithEmail(first as String, second as String)
            // Settings: a display or consent switch (AccessibilityToggleHandler's option and flag).
            2 -> viewModel.changeSetting(first, second as Boolean)
            // Onboarding: a display switch, as on the settings page.
            5 -> viewModel.changeSetting(first, second as Boolean)
            // The data pages' onImport: the portable encrypted archive read from the chosen file (uri, password).
            7 -> viewModel.runPortableArchive(1, first as android.net.Uri, second as String)
            // The CaseManagement route's check (NavigationCallback): a support case and its prepared
            // text become the next call's errand; the Goal page opens only when this answers true.
            6 -> viewModel.prepareSupportCaseCall(first as app.support.SupportCase, second as String)
            else -> Unit
        }
    }
}
