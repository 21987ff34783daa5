package app.voice4

import android.content.Context
import app.bridge.model.BridgeStatus
import app.bridge.model.TtsReady
import app.settings.flow.ConsentChecker
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Shared state for one voice session, holding the status flow that the recognition listener writes
 * to.
 */
class VoiceServiceContext(
    val context: Context,
    val consentManager: ConsentChecker,
) {
    /**
     * Starts as TtsReady until the first callback changes it.
     */
    val statusFlow: MutableStateFlow<BridgeStatus> = MutableStateFlow(TtsReady)
}
