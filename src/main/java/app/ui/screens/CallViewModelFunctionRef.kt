/*
 * Dispatches a one-argument callback to a view model method chosen by the index fixed at
 * construction. Each instance is a plain function value that pages hand to their controls.
 * Invoking it casts the argument to the type that index expects and calls the matching method. An
 * index without a branch does nothing, and an argument of the wrong type throws
 * ClassCastException.
 */
package app.ui.screens

import app.support.VoiceProfileMetadata
import app.voice3.ConversationViewModel
import app.voice3.changeUserPhone
import app.voice3.sendCallInstruction
import app.voice3.addTranscriptLine
import app.voice3.deleteVoiceProfile
import app.voice3.recordEnrollmentSample
import app.voice3.selectBridgeVoiceProfile
import app.voice3.selectStandardProfile
import app.voice3.selectTtsVoice
import app.voice3.testVoiceProfile
import app.voice3.updateTranscriptInput

/**
 * R8 merged the view model's one-argument function references for the home screen and the
 * onboarding (20 and 23, its calmer-motion and guide-mode switches) into this class; index picks the
 * action. The indexes a page's control calls are joined; no page calls the others (README).
 */
class CallViewModelFunctionRef(
    private val viewModel: ConversationViewModel,
    private val index: Int,
) : (Any?) -> Unit {
    /**
     * The argument is typed Any? because one callback type serves every index, so the cast in each
     * branch is the only type check.
     */
    override fun invoke(first: Any?) {
        when (index) {
            // The Goal page (the graph's onGoalChange and onGoalSelect): the errand typed or picked,
            // and "Skapa samtalsplan" with it.
            2 -> viewModel.changeGoal(first as String)
            3 -> viewModel.prepareCallPlan(first as String)
            // The Live Assistant page: the transcript line as it is typed, and "Lägg till".
            4 -> viewModel.updateTranscriptInput(first as String)
            // The conference's onUserPhoneChange and onSendInstruction (HomeScreen's conversationActions).
            5 -> viewModel.changeUserPhone(first as String)
            6 -> viewModel.sendCallInstruction(first as String)
            // The Live Assistant page: "Lägg till".
            7 -> viewModel.addTranscriptLine(first as String)
            // Voice profile page: delete a kept profile.
            8 -> viewModel.deleteVoiceProfile((first as VoiceProfileMetadata).id)
            // The CaseManagement route's case list (DialogContent's onOpen): the tapped case.
            18 -> viewModel.openCase(first as app.support.CaseFile)
            // The Search route's query field.
            19 -> viewModel.updateSearchQuery(first as String)
            // Onboarding: "Mindre rörelse" (the calmer mode) and "Guiden bara i text" (23).
            20 -> viewModel.setSettingFlag(1, first as Boolean)
            // Voice profile page: choose the TTS voice or the bridge voice profile.
            21 -> viewModel.selectTtsVoice(first as String)
            22 -> viewModel.selectBridgeVoiceProfile(first as String)
            // Index 23 expects a RecordingMode, not a Boolean, so the switch it serves must hand
            // over a mode.
            23 -> viewModel.setVoxAssistMode(first as app.support.RecordingMode)
            // Voice profile page: record sample n, test a profile, make a profile the standard.
            25 -> viewModel.recordEnrollmentSample(first as Int)
            27 -> viewModel.testVoiceProfile(first as String)
            // Index 28 accepts a null string. Every other string branch casts to a non-null String
            // and so throws on null.
            28 -> viewModel.selectStandardProfile(first as String?)
        }
    }
}
