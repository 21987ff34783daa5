/*
 * Keeps the current call in a state flow that starts as null; prepareCallPlan puts a new
 * ActiveCall with a random id into it.
 */
package app.voice3

import app.bridge.model.ActiveCall
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The call the assistant works for now. prepareCall keeps its plan only while the call it started
 * for is still this one, so an older preparation that ends late leaves the newer one's result alone.
 */
class CallSession {
    val activeCall = MutableStateFlow<ActiveCall?>(null)
}
