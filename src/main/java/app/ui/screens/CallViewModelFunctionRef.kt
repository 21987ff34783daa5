package app.ui.screens

import app.support.VoiceProfileMetadata
import app.voice3.ConversationViewModel
import app.voice3.deleteVoiceProfile
import app.voice3.recordEnrollmentSample
import app.voice3.selectBridgeVoiceProfile
import app.voice3.selectStandardProfile
import app.voice3.selectTtsVoice
import app.voice3.testVoiceProfile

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
            // Voice profile page (issue 18): delete a kept profile, choose the TTS voice or the
            // bridge voice profile, record sample n, test a profile, make a profile the standard.
            8 -> viewModel.deleteVoiceProfile((first as VoiceProfileMetadata).id)
            21 -> viewModel.selectTtsVoice(first as String)
            22 -> viewModel.selectBridgeVoiceProfile(first as String)
            25 -> viewModel.recordEnrollmentSample(first as Int)
            27 -> viewModel.testVoiceProfile(first as String)
            28 -> viewModel.selectStandardProfile(first as String?)
        }
    }
}
