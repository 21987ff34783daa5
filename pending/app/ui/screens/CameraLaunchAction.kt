/*
 * A no-argument function whose work depends on the constructor that built it. The second
 * constructor records kind 1. Invoking it then sets the AtomicBoolean to true and posts a
 * CloseTask, built from the same Handler and the remaining three values, to that Handler.
 */
package app.ui.screens

import android.content.Context
import android.net.Uri
import android.os.Handler
import app.callbacks.RegisteredCallback
import app.handlers.CloseTask
import app.voice3.CallAssistantUiState
import java.util.concurrent.atomic.AtomicBoolean

class CameraLaunchAction : Function0<Unit> {
    /**
     * Set to 0 by the first constructor and to 1 by the second; invoke casts the Any slots back to
     * the types that constructor stored.
     */
    private val kind: Int
    private val first: Any
    private val second: Any
    private val third: Any
    private val fourth: Any
    private val fifth: Any
    constructor(
        uiState: CallAssistantUiState,
        scope: s.c_2,
        cameraError: i0.y0_2<String?>,
        context: Context,
        cameraLauncher: c.m_2<Uri>,
        cameraImageUri: i0.y0_2<Uri?>
    ) {
        kind = 0
        first = uiState
        second = cameraError
        third = context
        fourth = cameraLauncher
        fifth = cameraImageUri
    }
    constructor(
        initialized: AtomicBoolean,
        handler: Handler,
        onWarmUpServer: r7.u_2,
        lastWarmupCheckAtMs: kotlin.jvm.internal.y_2,
        callback: RegisteredCallback
    ) {
        kind = 1
        first = initialized
        second = handler
        // Slots are not in parameter order here: third holds lastWarmupCheckAtMs and fifth holds
        // onWarmUpServer, matching the casts in invoke.
        third = lastWarmupCheckAtMs
        fourth = callback
        fifth = onWarmUpServer
    }
    override fun invoke() {
        if (kind == 0) {
        } else {
                val initialized = first as AtomicBoolean
                val handler = second as Handler
                val onWarmUpServer = fifth as r7.u_2
                val lastWarmupCheckAtMs = third as kotlin.jvm.internal.y_2
                val callback = fourth as RegisteredCallback
                // Set synchronously, so the flag already reads true before the posted CloseTask
                // runs.
                initialized.set(true)
                // The remaining work runs on the handler's thread.
                handler.post(CloseTask(handler, onWarmUpServer, lastWarmupCheckAtMs, callback))
        }
    }
}
