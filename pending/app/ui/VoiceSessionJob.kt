/*
 * Runs one of six suspend tasks, chosen by the kind each constructor passes: an alpha animation
 * then a callback, starting a call companion session, polling a remote job, a delayed flag update,
 * ending a pending press, and forwarding a speech transcript to a web socket. Each constructor
 * packs its arguments into flag and the untyped slots arg1, arg2 and arg3, and the matching
 * private method casts them back, so a slot's type depends on kind. invoke takes one argument that
 * only the transcript task reads.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import api.JobStatus
import api.SessionConfig
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import kotlinx.coroutines.delay
import model.CallRecord
import model.CallState
import net.RemoteJobService
import net.SessionClient
import net.SocketForwarder
import session.CallUiState
import session.CallViewModel

/**
 * Several coroutine bodies sharing one class; [kind] selects which one runs.
 */
@Suppress("UNCHECKED_CAST")
class VoiceSessionJob private constructor(
    private val kind: Int,
    private val flag: Boolean,
    private val arg2: Any?,
    private val arg1: Any?,
    private val arg3: Any?
) {
    /**
     * Kind 4: the press holder goes to arg1, the source to arg3, and pressed becomes flag, which
     * picks Release over Cancel.
     */
    constructor(
        pressedInteraction: MutableState<PressInteraction.Press?>,
        pressed: Boolean,
        interactionSource: MutableInteractionSource?
    ) : this(4, pressed, null, pressedInteraction, interactionSource)

    /**
     * Kind 1: listen becomes flag and selects between the summary-only message and the listening
     * messages.
     */
    constructor(
        vm: CallViewModel,
        call: CallRecord,
        uiState: CallUiState,
        listen: Boolean
    ) : this(1, listen, vm, call, uiState)

    /**
     * Kind 2 keeps only the view model, in arg3.
     */
    constructor(vm: CallViewModel) : this(2, false, null, null, vm)

    /**
     * Kind 0: visible becomes flag and maps to a target alpha of 1 or 0.
     */
    constructor(
        animatable: Animatable<Float, *>,
        visible: Boolean,
        spec: AnimationSpec<Float>,
        onFinished: () -> Unit
    ) : this(0, visible, animatable, spec, onFinished)

    /**
     * Kind 5 leaves flag unused; its on/off switch comes from invoke's argument instead.
     */
    constructor(
        client: SessionClient,
        config: SessionConfig,
        session: DefaultClientWebSocketSession
    ) : this(5, false, client, config, session)

    /**
     * The primary constructor takes arg2 before arg1, so first lands in arg2 and second in arg1,
     * matching what hideAfterDelay reads.
     */
    constructor(
        dismissed: Boolean,
        first: MutableState<Boolean>,
        second: MutableState<Boolean>,
        third: MutableState<Boolean>
    ) : this(3, dismissed, first, second, third)

    /**
     * Any kind outside 0 to 4 runs the transcript task, which casts input to Boolean, so kind 5
     * needs a non-null Boolean here.
     */
    suspend operator fun invoke(input: Any?) = when (kind) {
        0 -> fadeThenFinish()
        1 -> startSummaryOnly()
        2 -> pollCallStatus()
        3 -> hideAfterDelay()
        4 -> clearPendingValue()
        else -> startTranscriptForwarding(input as Boolean)
    }

    private suspend fun fadeThenFinish() {
        val animation = arg2 as Animatable<Float, *>
        val alpha = if (flag) 1f else 0f
        // The callback runs only after animateTo returns; if the coroutine is cancelled
        // mid-animation, animateTo throws and the callback is skipped.
        animation.animateTo(alpha, arg1 as AnimationSpec<Float>)
        (arg3 as () -> Unit).invoke()
    }

    private suspend fun startSummaryOnly() {
        val vm = arg2 as CallViewModel
        val bState = arg3 as CallUiState
        val mode = bState.companionMode
        // The record is saved as InCall with the current time before the UI state changes, so it
        // is written once even if the state loop below retries.
        vm.callRepository.save(
            CallRecord.copyWith(
                arg1 as CallRecord,
                CallState.InCall,
                System.currentTimeMillis(),
                null,
                null,
                null,
                null,
                4075
            )
        )
        val stateFlow = vm.mutableUiState

        // Retry until the state update is applied atomically.
        while (true) {
            val current = stateFlow.value
            // Chosen in order: without flag, the summary-only notice; an autonomous mode with
            // granted consent, the autonomous notice; an autonomous mode without consent, a prompt
            // to give one-time approval; otherwise the standard listening notice.
            val text = if (!flag) "Sayra Summary Only startad. Ingen lyssning eller tal är aktivt." else if (mode.autonomous && bState.autonomyConsent.granted) "Sayra autonomt samtalsstöd startat. Engångsgodkännande gäller för denna session; Sayra håller samtalet igång enligt vald nivå." else if (mode.autonomous) "Sayra samtalsstöd startat. Ge engångsgodkännande om Sayra ska tala autonomt utan stopp per svar." else "Sayra Call Companion startad. Sayra lyssnar med samtycke och talar enligt vald kontrollnivå."
            // The copy takes text and flag from this call; if another writer replaced the value
            // since it was read, compareAndSet fails and the loop reads again.
            if (stateFlow.compareAndSet(
                    current,
                    CallUiState.copyWith(
                        current,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        false,
                        null,
                        false,
                        null,
                        null,
                        null,
                        true,
                        flag,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        text,
                        null,
                        -1,
                        133726207
                    )
                )
            ) {
                // Tracked once, only after the swap succeeds, tagged with the mode name.
                vm.analytics.track("call_companion", "start", mode.name)
                return
            }
        }
    }

    /**
     * Each round waits 1.5 s, fetches the status and applies it; a final status breaks out to
     * onJobFinished.
     */
    private suspend fun pollCallStatus() {
        val vm = arg3 as CallViewModel
        // Poll until the job reports a final status.
        while (true) {
            // Re-read every round, so clearing the URL elsewhere stops polling; this return skips
            // onJobFinished.
            val url = vm.uiState.value.pendingJob.url ?: return
            delay(1500L)
            // A thrown error or a non-JobStatus result becomes null, and the round repeats after
            // the next delay.
            val result = try {
                (vm.jobService as RemoteJobService).fetchStatus(url) as? JobStatus
            } catch (_: Throwable) {
                null
            }

            if (result != null) {
                // Only the exact strings completed and failed end polling; a status such as
                // running is applied with true as the third argument and polling continues.
                val isDone = listOf("completed", "failed").contains(result.status)
                CallViewModel.applyJobStatus(vm, result, !isDone)
                CallViewModel.handleJobItems(vm, result.items)
                if (isDone) break
            }
        }
        CallViewModel.onJobFinished(vm)
    }

    /**
     * Sets first and the target to true after 5 s, provided the job was not dismissed and neither
     * first nor second was true before the wait.
     */
    private suspend fun hideAfterDelay() {
        val first = arg2 as MutableState<Boolean>
        val second = arg1 as MutableState<Boolean>
        if (flag) return
        if (first.value || second.value) return
        delay(5000L)
        if (!flag) {
            val target = arg3 as MutableState<Boolean>
            // Checked again after the delay, since either state may have changed while waiting.
            if (!first.value && !second.value) {
                first.value = true
                target.value = true
            }
        }
    }

    private suspend fun clearPendingValue() {
        val holder = arg1 as MutableState<PressInteraction.Press?>
        // With no pending press there is nothing to end, and the holder is left as it is.
        val value = holder.value ?: return
        val callback = arg3 as MutableInteractionSource?
        val event: Interaction = if (flag) PressInteraction.Release(value) else PressInteraction.Cancel(value)
        // Without a source the event is dropped, but the holder is still cleared below so the
        // press is not ended twice.
        if (callback != null) {
            callback.emit(event)
        }
        holder.value = null
    }

    /**
     * After a 150 ms pause, streams speech in the configured language and hands each item to a
     * SocketForwarder bound to this session; collect suspends until the stream ends.
     */
    private suspend fun startTranscriptForwarding(enabled: Boolean) {
        val client = arg2 as SessionClient
        // A false input returns at once, before any delay.
        if (!enabled) return
        delay(150L)
        val context = client.speechSource
        val language = (arg1 as SessionConfig).language
        val transcript = context.stream(language)
        transcript.collect(SocketForwarder(client, arg3 as DefaultClientWebSocketSession))
    }
}
