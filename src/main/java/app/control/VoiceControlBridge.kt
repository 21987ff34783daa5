package app.control

import app.casework.CallCaseRepository
import app.settings.flow.ConsentChecker
import app.voice4.VoiceServiceContext
import kotlinx.coroutines.CoroutineScope

/**
 * The singleton that joins on-device speech control (the recognizer state in [voiceServiceContext])
 * to the case store. The first commit holds only its construction (ServiceFactory id 47); nothing
 * calls into it yet.
 */
class VoiceControlBridge(
    val applicationScope: CoroutineScope,
    val consentChecker: ConsentChecker,
    val voiceServiceContext: VoiceServiceContext,
    val callCaseRepository: CallCaseRepository,
)
