/*
 * One suspend function object whose constructors store up to four values and a kind number, and
 * whose invoke casts those slots back to their real types and runs the matching body. Which slot
 * holds what depends on the kind, so the constructor's argument order and each branch's casts must
 * agree; a mismatch fails with ClassCastException only when invoke runs. The input is the caller's
 * value: a CoroutineScope for most kinds, a SharingCommand for kind 13, a token for kind 7. Kinds
 * 17 and 19 delegate to private helpers that read the same slots, and any kind without its own
 * branch falls to the scroll-capture body at the end.
 */
package androidx.lifecycle

import android.content.BroadcastReceiver
import android.graphics.Rect
import android.view.ScrollCaptureSession
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.withInfiniteAnimationFrameNanos
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import com.nortador.premium.data.provider.ReminderRescheduleReceiver
import app.voice.PauseRequest
import app.voice.SessionPhase
import app.voice.TurnBuffer
import app.ui.n2_2
import app.support.ConsentType
import app.support.ProfileDraft
import app.support.ProfileRecord
import app.support.ProfileUpdate
import app.bridge.model.ConsentRequiredException
import app.bridge.model.ConversationalVoiceConfig
import app.bridge.model.NotificationRequest
import app.bridge.model.PauseAvailable
import app.bridge.model.SafeError
import app.bridge.model.VoiceStateConfigRequired
import app.bridge.model.VoiceStateConnecting
import app.bridge.model.VoiceStateFailed
import io.ktor.client.request.delete
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders
import app.voice3.ConversationViewModel
import app.voice3.ProfileEditor
import app.voice3.ProfileSaved
import app.voice3.VoiceProfileAction
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import kotlin.coroutines.ContinuationInterceptor
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import m5.GuideVoicePlayer
import m5.GuideVoiceResult
import app.voice4.VoiceSession

/**
 * Several suspend blocks sharing one class; [kind] selects the block that [invoke] runs.
 */
class m0_2 private constructor(
    private val kind: Int,
    private val leading: Any?,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Kind 1 puts block in first, lifecycle in second and state in third.
     */
    constructor(lifecycle: p_2, state: o_2, block: suspend CoroutineScope.() -> Unit) :
        this(1, null, block, lifecycle, state)

    /**
     * Kind 5 puts the block in first, the view model in second and the action in third.
     */
    constructor(block: suspend () -> Unit, viewModel: ConversationViewModel, action: VoiceProfileAction) :
        this(5, null, block, viewModel, action)

    /**
     * Kind 15: the initializer builds the session value from the invoking scope, holder tracks the
     * running session, and session is the block that receives it.
     */
    constructor(
        sessionInitializer: (CoroutineScope) -> Any?,
        holder: AtomicReference<Any?>,
        session: suspend (Any?) -> Any?,
    ) : this(15, null, sessionInitializer, holder, session)


    /**
     * Generic forms put the kind last and fill the slots in order; the shorter forms below leave
     * the leading slots null.
     */
    constructor(leading: Any?, first: Any?, second: Any?, third: Any?, kind: Int) :
        this(kind, leading, first, second, third)

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) :
        this(kind, null, first, second, third)

    /**
     * Leaves leading and first null, for bodies that read only second and third.
     */
    constructor(second: Any?, third: Any?, kind: Int) :
        this(kind, null, null, second, third)

    constructor(pointerScope: n1.y_2, onEvent: (Any?, Any?, Any?) -> Any?, onResult: (Any?) -> Any?) :
        this(12, null, pointerScope, onEvent, onResult)

    /**
     * Kind 0 puts block in second and mutex in third; first stays null.
     */
    constructor(mutex: Mutex, block: suspend CoroutineScope.() -> Any?) :
        this(0, null, null, block, mutex)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val mutex = third as Mutex
                // The body runs inside coroutineScope under the lock, so the lock stays held until
                // that scope and every child it started have finished.
                mutex.withLock {
                    coroutineScope(l0_2(second, null, 0) as suspend CoroutineScope.() -> Any?)
                }
                Unit
            }
            1 -> {
                // Main.immediate runs the body without a redispatch when the caller is already on
                // the main thread.
                withContext(
                    Dispatchers.Main.immediate,
                    o0_2(
                        second as p_2,
                        third as o_2,
                        input as CoroutineScope,
                        first as suspend CoroutineScope.() -> Unit,
                        null,
                    ) as suspend CoroutineScope.() -> Any?,
                )
                Unit
            }
            2 -> {
                val scope = input as CoroutineScope
                // The current dispatcher is reused so the transaction runs on the same thread pool
                // that started it.
                val dispatcher = scope.coroutineContext[ContinuationInterceptor]!!
                // first holds the database, second the waiting continuation and third the block.
                val database = first as androidx.room.t_2
                val transactionElement = androidx.room.c0(dispatcher)
                // The thread-local value is the identity hash of the transaction element, tying
                // this thread to this transaction.
                val threadLocalElement = database.suspendingTransactionId
                    .asContextElement(System.identityHashCode(transactionElement))
                // Resuming this continuation is the only way the block's result leaves this
                // branch; invoke itself returns Unit.
                val continuation = second as CancellableContinuation<Any?>
                // Adding the three elements lets code inside the block find the dispatcher, the
                // transaction element and the thread-local id in its context.
                val result = withContext(
                    dispatcher + transactionElement + threadLocalElement,
                    third as suspend CoroutineScope.() -> Any?,
                )
                // The result is handed back through the waiting continuation rather than returned.
                continuation.resumeWith(Result.success(result))
                Unit
            }
            3 -> {
                val target = second as h4.h_2
                val transition = first as m.v0_2
                val scope = input as CoroutineScope
                val fraction = transition.h
                // Two paths: if transition.c's value differs from target, work is handed on only
                // when transition.e is non-null, so a null e makes this branch do nothing;
                // otherwise a spec is built whose length depends on the current fraction.
                if (transition.c.value != target) {
                    val animation = transition.e
                    if (animation != null) {
                        m.m0_2.a(transition.k, m.p0_2(animation, transition, target, null))
                    }
                } else {
                    // The stored duration is divided by 1,000,000, turning nanoseconds into
                    // milliseconds, e.g. 300,000,000 becomes 300.
                    val durationMillis = ((third as m.m1_2).l.value as Number).toLong() / 1000000
                    val start = fraction.g()
                    // The animation length scales with the current fraction, e.g. a fraction of
                    // 0.5 over 300 ms gives 150 ms.
                    val spec = m.d_2.m((fraction.g() * durationMillis).toInt(), 0, null, 6)
                    m.d_2.b(start, 0.0f, 0.0f, spec, n2_2(scope, transition, target, 4))
                }
                Unit
            }
            5 -> {
                // The block's failure is caught here, so the action resets to Idle and the failure
                // is tracked instead of propagating.
                val result = runCatching { (first as suspend () -> Any?).invoke() }
                val viewModel = second as ConversationViewModel
                val action = third as VoiceProfileAction
                val error = result.exceptionOrNull()
                // On success nothing here touches the state; only the failure path resets the
                // action and records the error.
                if (error != null) {
                    viewModel.uiState.update { state ->
                        state.copy(
                            voiceEnrollment = state.voiceEnrollment.copy(
                                progressMessage = null,
                                activeAction = VoiceProfileAction.Idle,
                            ),
                            errorMessage = viewModel.describeError(error),
                        )
                    }
                    // The action name is lowercased for the event, e.g. an action named Enroll is
                    // reported as enroll; an exception class with no simple name, such as an
                    // anonymous one, is reported as failure.
                    viewModel.analytics.trackFailure(
                        "voice_profile",
                        action.name.lowercase(),
                        error::class.simpleName ?: "failure",
                    )
                }
                Unit
            }
            6 -> {
                val viewModel = first as ConversationViewModel
                val result = runCatching {
                    viewModel.authRepository.signInWithEmail(second as String, third as String)
                }
                val error = result.exceptionOrNull()
                if (error != null) {
                    // Only a failed sign-in writes to uiState here; a successful one leaves it
                    // untouched.
                    viewModel.uiState.update {
                        // The exception message is shown as is; a fixed fallback is used only when
                        // it is null.
                        it.copy(errorMessage = error.message ?: "Kunde inte logga in.")
                    }
                }
                Unit
            }
            7 -> {
                val token = input as String
                val editor = first as ProfileEditor
                val record = second as ProfileRecord
                val draft = third as ProfileDraft
                // Text fields are trimmed before saving; description becomes null when it is blank
                // after trimming, while the other texts stay as possibly empty strings. The
                // record's version is sent with the update, so the repository receives the version
                // the draft was edited from.
                val update = ProfileUpdate(
                    record.version,
                    draft.name,
                    draft.description.trim().ifBlank { null },
                    draft.enabled,
                    draft.primaryText.trim(),
                    draft.secondaryText.trim(),
                    draft.extraText.trim(),
                    draft.shared,
                )
                val saved = editor.repository.updateProfile(token, record.id, update)
                ProfileSaved(saved, 0)
            }
            8 -> {
                // leading holds the target value for this animation.
                val animatable = first as Animatable<Any?, AnimationVector>
                // No animation starts if the target is already the requested value, so the
                // listener is not called again.
                if (leading == animatable.targetValue) {
                    return Unit
                }
                // animateTo suspends until the animation ends; if it is cancelled it throws and
                // the listener below is not called. The spec and the listener are read from State
                // at call time, so each invocation uses their current values.
                animatable.animateTo(leading, (second as State<AnimationSpec<Any?>>).value)
                val listener = (third as State<((Any?) -> Unit)?>).value
                listener?.invoke(animatable.value)
                Unit
            }
            9 -> {
                val scope = input as CoroutineScope
                // Passed by reference into the frame callback object, so any value that object
                // writes is seen by the check below.
                val durationScale = Ref.FloatRef()
                durationScale.element = 1.0f
                // The loop has no exit; this branch ends only through cancellation.
                while (true) {
                    withInfiniteAnimationFrameNanos(
                        h4.m_2(second as i0.y0_2, third as m.g0_2, durationScale, scope, 2) as (Long) -> Any?,
                    )
                    // Animations are disabled: wait until the duration scale becomes usable again.
                    if (durationScale.element == 0.0f) {
                        // Suspends until the first value the predicate accepts, then the loop goes
                        // back to waiting for frames.
                        snapshotFlow(a0.h_2(scope, 18) as () -> Any?)
                            .first(m.f0_2(2, null) as suspend (Any?) -> Boolean)
                    }
                }
            }
            10 -> {
                val status = third as MutableState<String>
                // The status is updated before playback starts so the user sees progress during
                // the IO work.
                status.value = "H\u00e4mtar guider\u00f6st\u2026"
                // leading holds the player, first the text and second the voice.
                val player = leading as GuideVoicePlayer
                val text = first as String
                val voice = second as String
                val result = withContext(
                    Dispatchers.IO,
                    androidx.room.c_2(player, text, l5.i7_2(status, 11), voice, null, 9)
                        as suspend CoroutineScope.() -> Any?,
                )
                // Any result other than Played, not only an error, shows the failure text.
                status.value = if (result as GuideVoiceResult == GuideVoiceResult.Played) {
                    "Uppl\u00e4sningen \u00e4r klar"
                } else {
                    "Guider\u00f6sten kunde inte spelas. Texten finns kvar. Sl\u00e5 av och p\u00e5 uppl\u00e4sningen f\u00f6r att f\u00f6rs\u00f6ka igen."
                }
                // The coroutine stays suspended after playback so the status text remains until
                // the caller cancels it.
                awaitCancellation()
            }
            11 -> {
                val node = first as p.i
                val tracker = node.t
                var cancellation: CancellationException? = null
                // The job of the scope held in leading is handed to the work started below.
                val job = (leading as CoroutineScope).coroutineContext.job
                // The flag is set for the duration of the call and cleared in finally on every
                // exit path, including cancellation.
                try {
                    node.y = true
                    node.r.e(n.p0_2.Default, b4.c_2(second as p.w1_2, node, third as p.d_2, job, null, 8))
                    // tracker.e runs only when the call on node.r returned normally; a
                    // cancellation skips it and goes to the catch.
                    tracker.e()
                } catch (e: CancellationException) {
                    // The cancellation is kept so the tracker is told why the call ended, then
                    // rethrown unchanged.
                    cancellation = e
                    throw e
                } finally {
                    node.y = false
                    // cancellation is null when the call ended normally or through a
                    // non-cancellation exception, which passes out without being caught.
                    tracker.b(cancellation)
                    // node.w is also reset to false on every exit path, even though this branch
                    // never sets it.
                    node.w = false
                }
                Unit
            }
            12 -> {
                val pointerScope = first as n1.y_2
                val scope = leading as CoroutineScope
                // The pointer scope and both callbacks are passed on unchanged, and the branch
                // returns only after this call returns.
                r6.b0_2.I(
                    pointerScope,
                    p.r1_2(
                        scope,
                        second as (Any?, Any?, Any?) -> Any?,
                        third as (Any?) -> Any?,
                        p.n0_2(pointerScope),
                        null,
                    ),
                )
                Unit
            }
            13 -> {
                val shared = second as MutableStateFlow<Float>
                // START collects upstream into shared until the next command cancels it, STOP
                // needs no work because collectLatest has already cancelled that collection, and
                // STOP_AND_RESET_REPLAY_CACHE puts the initial value back.
                when (input as SharingCommand) {
                    SharingCommand.START -> (first as Flow<Float>).collect(shared)
                    SharingCommand.STOP -> {}
                    SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                        // This marker means no initial value exists, so the replay cache is reset
                        // instead of restoring a value.
                        if (third === s7.l0_2.a) {
                            shared.resetReplayCache()
                        } else {
                            // third is the initial value passed from kind 14, restored on reset.
                            shared.value = third as Float
                        }
                    }
                }
                Unit
            }
            14 -> {
                // Chooses by the identity of the strategy: Eagerly collects at once, Lazily waits
                // first, and any other strategy follows its commands.
                val upstream = first as Flow<Float>
                val shared = second as MutableStateFlow<Float>
                val started = leading as SharingStarted
                if (started === SharingStarted.Eagerly) {
                    // collect returns only if upstream completes; shared then keeps its last
                    // value.
                    upstream.collect(shared)
                    return Unit
                }
                // Any strategy other than Eagerly or Lazily is driven by its commands over the
                // subscriber count; collectLatest cancels the previous command's collection when a
                // new command arrives.
                if (started !== SharingStarted.Lazily) {
                    started.command(shared.subscriptionCount)
                        .distinctUntilChanged()
                        .collectLatest(m0_2(upstream, shared, third, 13) as suspend (SharingCommand) -> Unit)
                    return Unit
                }
                // Lazily waits for the first subscriber and then collects forever.
                shared.subscriptionCount.first(s7.c0(2, null) as suspend (Int) -> Boolean)
                upstream.collect(shared)
                Unit
            }
            15 -> {
                // Every invocation of one instance shares this holder, so a second invocation
                // cancels the first one's session before running its own.
                val holder = second as AtomicReference<Any?>
                val scope = input as CoroutineScope
                // The session wraps this coroutine's own job, so cancelling it through the holder
                // cancels this invocation.
                val newSession = u0.s_2(
                    scope.coroutineContext.job,
                    (first as (CoroutineScope) -> Any?).invoke(scope),
                )
                // Publish the new session before cancelling the old one, so a concurrent caller
                // always sees the newest session; the previous one is joined so its work has fully
                // ended before the new block runs.
                val previous = holder.getAndSet(newSession) as u0.s_2?
                if (previous != null) {
                    previous.a.cancelAndJoin()
                }
                try {
                    (third as suspend (Any?) -> Any?).invoke(newSession.b)
                } finally {
                    // Spin until this session's slot is cleared: the CAS frees the holder only if
                    // it still holds this session, and the loop stops as soon as another caller
                    // has replaced it, so a newer session is never overwritten with null.
                    while (!holder.compareAndSet(newSession, null) && holder.get() === newSession) {
                    }
                }
            }
            // Every kind without a branch of its own, such as 4, 16 or 18, falls to the else
            // branch below, which casts the slots as scroll-capture values.
            17 -> runConversationalVoice()
            19 -> awaitPointerInput(input)
            else -> {
                // second must be a Rect; its edges are copied into an o2.i in left, top, right,
                // bottom order.
                val bounds = second as Rect
                val region = z1.c_2.a(
                    leading as z1.c_2,
                    first as ScrollCaptureSession,
                    o2.i(bounds.left, bounds.top, bounds.right, bounds.bottom),
                ) as o2.i
                (third as Consumer<Any?>).accept(b1.k0_2.v(region))
                Unit
            }
        }
    }

    /**
     * Resets the session's per-turn state, picks the backend URL for the mode, checks consents,
     * opens a conversation and runs it, turning each kind of failure into a failed state. The
     * cleanup in finally runs on every outcome, and the function returns Unit unless a plain
     * cancellation is rethrown.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun runConversationalVoice(): Any? {
        val config = third as ConversationalVoiceConfig
        val mode = config.mode
        // first may hold an earlier job, and the join below waits for it to finish before the
        // session is touched; a null first skips the wait.
        val session = second as VoiceSession
        (first as Job?)?.join()
        // A fresh buffer and pause request drop anything left from an earlier run.
        session.turnBuffer = TurnBuffer()
        session.pendingPause = PauseRequest()
        // Listeners are told pause is unavailable before any connection is attempted.
        session.events.emit(PauseAvailable(false))
        session.inAppMode = mode == "in_app"
        val urls = session.backendUrls
        // The in-app mode uses the second backend URL and every other mode the first.
        val baseUrl = (if (mode == "in_app") urls.b else urls.a) as String
        try {
            // A blank URL means the build has no backend configured; the user gets a
            // config-required state rather than a failure.
            if (baseUrl.isBlank()) {
                session.state.value = VoiceStateConfigRequired(
                    "VOXA_CONVERSATION_API_URL is missing. Rebuild the app with a configured backend URL.",
                )
                session.events.emit(SafeError("Konversationsbackend saknas i denna build."))
                return Unit
            }
            // Both consents are checked before connecting; a missing one raises
            // ConsentRequiredException, handled below.
            session.requireConsent(ConsentType.AiProcessing)
            session.requireConsent(ConsentType.AudioRecording)
            // Connecting is set only after both consents have passed.
            session.state.value = VoiceStateConnecting
            // openSession yields the conversation and the bearer token used for later calls.
            val (conversation, token) = session.openSession(config, baseUrl)
            // A conversation opened in a different mode is deleted on the backend before failing,
            // so no stray server-side session is left open with this token.
            if (conversation.mode != mode) {
                // The backend opened a conversation of another mode: close it again.
                session.httpClient.delete(baseUrl + "/conversation/" + conversation.id) {
                    header(HttpHeaders.Authorization, "Bearer " + token)
                }
                // This exception is caught by the Throwable branch below, so its message becomes
                // the failed state's text and a SafeError event.
                throw IllegalStateException("Backend beh\u00f6ver uppdateras f\u00f6r direkt r\u00f6stkonversation.")
            }
            // Unit is returned after runSession returns normally; the finally cleanup still runs
            // first.
            session.runSession(config, conversation.id, token, baseUrl)
            return Unit
        } catch (e: TimeoutCancellationException) {
            // Only the timeout and generic branches set the Failed phase; consent and microphone
            // failures change only the state value and emit no SafeError.
            session.setPhase(SessionPhase.Failed)
            session.state.value =
                VoiceStateFailed("R\u00f6stanslutningen tog f\u00f6r l\u00e5ng tid. F\u00f6rs\u00f6k igen.")
        } catch (e: CancellationException) {
            // Plain cancellation is rethrown so the caller's cancellation is not turned into a
            // failed voice state; the timeout case above is caught first because it is a subclass
            // of CancellationException.
            throw e
        } catch (e: ConsentRequiredException) {
            session.state.value = VoiceStateFailed("Required consent has not been granted.")
        } catch (e: SecurityException) {
            session.state.value = VoiceStateFailed("Microphone access is unavailable.")
        } catch (e: Throwable) {
            session.setPhase(SessionPhase.Failed)
            // The message shown is capped at 180 characters; a null or blank message falls back to
            // the generic text.
            val message = e.message?.take(180)?.ifBlank { null }
                ?: "The conversational voice session could not be started."
            session.state.value = VoiceStateFailed(message)
            session.events.emit(SafeError(message))
        } finally {
            // Cleanup runs under NonCancellable so it still completes when the session ends
            // through cancellation.
            withContext(NonCancellable, q3.p_2(session, null, 11) as suspend CoroutineScope.() -> Any?)
        }
        // Reached after any caught failure; those exceptions are not rethrown.
        return Unit
    }

    /**
     * Runs the b4.c_2 body with the input cast as u1.n0_2 and the three slots inside
     * coroutineScope; the Nothing return type means it can end only by throwing.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun awaitPointerInput(input: Any?): Nothing =
        coroutineScope(
            b4.c_2(input as u1.n0_2, first as (Any?) -> Any?, second as z.c_2, third as z.r_2, null, 15)
                as suspend CoroutineScope.() -> Nothing,
        )
}
