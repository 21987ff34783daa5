package app.ui.screens

import app.voice3.ConversationViewModel
import app.voice3.checkRoom
import app.voice3.refreshVoices
import app.voice3.saveVoiceProfile

/**
 * R8 merged the view model's no-argument function references for the onboarding and home screens
 * into this class; index picks the action. The indexes a page's control calls are joined; no page
 * calls the home screen's others (README).
 */
class VoiceActionFunction(
    private val viewModel: ConversationViewModel,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        when (index) {
            // Voice profile page: the room check, the voice lists' refresh, saving the profile.
            3 -> viewModel.checkRoom()
            16 -> viewModel.refreshVoices()
            18 -> viewModel.saveVoiceProfile()
            // The Subscription route's refresh ("Återställ köp").
            19 -> viewModel.refreshBilling()
            // The data pages: onExport makes a local backup, onDataDelete restores the latest one
            // (the DataImport page's restore), onDataReset deletes local data (SettingsActionCoroutine 1, 4, 0).
            20 -> viewModel.runSettingsAction(1)
            21 -> viewModel.runSettingsAction(4)
            22 -> viewModel.runSettingsAction(0)
            // The Search route: its search, then its "Spara sökning".
            23 -> viewModel.searchCases()
            24 -> viewModel.saveSearch()
            // Onboarding's onFinish (the OnboardingScreen's onContinue on its last step).
            25 -> viewModel.completeOnboarding()
            // The Diagnostics page's diagnosticsRunner ("Exportera diagnostik").
            26 -> viewModel.exportDiagnostics()
        }
    }
}
