/*
 * Turns a no-argument UI callback into a call on the shared ConversationViewModel. Each instance
 * is built with the view model and a fixed index, and invoking it runs that index's branch. Plain
 * actions call the view model directly. The settings reload and the voice steps launch a coroutine
 * in the view model's scope, so invoke returns at once and the work continues until that scope
 * ends.
 */
package androidx.activity

import androidx.lifecycle.viewModelScope
import app.voice3.ConversationViewModel
import app.voice3.controlConference
import app.voice3.endActiveCall
import app.voice3.endConferenceCall
import app.voice3.startBridgeCall
import app.voice3.startConferenceCall
import kotlinx.coroutines.launch

/**
 * R8 merged the view model's no-argument function references into this class; index picks the
 * action. The indexes a page's control calls are joined; no page calls MainScreen's others (README).
 */
class c0(private val viewModel: ConversationViewModel, private val index: Int) : () -> Unit {
    /**
     * The when has no else branch, so an index that is not listed (for example 7, 11 or 22) does
     * nothing when invoked.
     */
    override fun invoke() {
        when (index) {
            // onRetry next to the settings load error: load the settings again, as on sign-in.
            2 -> viewModel.viewModelScope.launch { viewModel.loadSettings() }
            // The Goal page's onDisconnect (the graph's onNavigate), "Avsluta samtal": a live call is
            // hung up and its result saved; with none running, the call has ended, make its summary.
            3 -> viewModel.endActiveCall()
            // The Settings page's account actions (its settingsA, B and C): the account backend's
            // data export, signing out once confirmed, the account's erasure.
            4 -> viewModel.requestDataExport()
            5 -> viewModel.signOut()
            6 -> viewModel.requestAccountErasure()
            // The header's "Uppdatera" (onRefreshBridgeStatus, after the microphone request): the
            // voice backend's bridge readiness is read again.
            10 -> viewModel.connectBackend()
            // The home's snackbar has shown the status (8) or the error message (9) (FieldSuspendAction).
            8 -> viewModel.statusMessageShown()
            9 -> viewModel.errorMessageShown()
            // VOXA's AI call to the recipient, the Goal page's "Ring och lös detta"
            // (CallActions.onBridgeCall; the graph's onRefresh, which no page calls).
            12 -> viewModel.startBridgeCall()
            // The Goal page's banner button "Tillbaka till ärendet" (the graph's onSave).
            13 -> viewModel.returnToSupportCase()
            // The DirectVoice page (MapUtils.showScreen): start, pause or resume, interrupt the
            // reply, stop (SettingsSyncCoroutine's voice cases 12, 14, 11 and the stop).
            15 -> viewModel.startConversationalVoice()
            16 -> viewModel.viewModelScope.launch {
                // The paused check reads the state when the coroutine runs, not when the button
                // was tapped. A Paused state picks code 14 and any other state picks 12.
                val paused = viewModel.uiState.value.conversationalVoiceState == app.bridge.model.ConversationalVoiceState.Paused
                app.voice3.SettingsSyncCoroutine(if (paused) 14 else 12, viewModel).run()
            }
            17 -> viewModel.viewModelScope.launch { app.voice3.SettingsSyncCoroutine(11, viewModel).run() }
            18 -> viewModel.viewModelScope.launch { app.voice3.SettingsSyncCoroutine(19, viewModel).run() }
            // The conference actions (ConferenceCallActions, HomeScreen's conversationActions):
            // start, pause and resume the AI, end.
            21 -> viewModel.startConferenceCall()
            // Both conference controls go through one call, and only these two string pairs tell
            // pause from resume.
            23 -> viewModel.controlConference("pause", "pause_ai")
            26 -> viewModel.controlConference("resume", "resume_ai")
            27 -> viewModel.endConferenceCall()
        }
    }
}
