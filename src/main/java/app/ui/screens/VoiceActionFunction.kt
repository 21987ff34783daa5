package app.ui.screens

import app.voice3.ConversationViewModel

/**
 * R8 merged the view model's no-argument function references for the onboarding and home screens
 * into this class; index picks the action. Only the indexes whose action the callers show are
 * joined; the home screen's others wait for the view model actions they call.
 */
class VoiceActionFunction(
    private val viewModel: ConversationViewModel,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        when (index) {
            // The Subscription route's refresh ("Återställ köp").
            19 -> viewModel.refreshBilling()
            // The Search route: its search, then its "Spara sökning".
            23 -> viewModel.searchCases()
            24 -> viewModel.saveSearch()
            // Onboarding's onFinish (the OnboardingScreen's onContinue on its last step).
            25 -> viewModel.completeOnboarding()
        }
    }
}
