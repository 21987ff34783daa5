/*
 * Four suspend helpers that each hold their caller while reacting to outside signals: lifecycle
 * events start and cancel a block, a priority check decides which mutation may run, applied
 * snapshot changes re-run a reader, and content-change signals re-read a global setting. Each one
 * registers a listener or claims a slot first and undoes it in a finally block, so cancelling the
 * caller releases what it took. The class keeps no fields; all shared state lives in locals, the
 * passed holder or the passed channel.
 */
package androidx.lifecycle

import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.provider.Settings
import androidx.collection.MutableScatterSet
import androidx.compose.foundation.MutatePriority
import androidx.compose.runtime.snapshots.Snapshot
import app.bridge.model.ActiveCall
import app.bridge.model.NotificationRequest
import app.support.CallSummary
import app.support.CaseFile
import app.support.CaseStatus
import app.support.DocumentDraft
import app.voice3.CallAssistantUiState
import app.voice3.ConversationViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import mutation.ActiveMutation
import mutation.MutationLock
import java.util.UUID
import kotlin.coroutines.resume

/**
 * Stateless: no method reads or writes a field, so one instance can serve any number of calls.
 */
class CoroutineStateMachine {
    /**
     * Runs block in a new coroutine of scope each time the lifecycle reaches state, cancels it
     * when the lifecycle drops below state, and returns only after ON_DESTROY or when the caller
     * is cancelled. For example, with STARTED, ON_START launches the block, ON_STOP cancels it,
     * and a later ON_START launches it again.
     */
    suspend fun repeatOnLifecycleBody(
        registry: Lifecycle,
        state: Lifecycle.State,
        scope: CoroutineScope,
        block: suspend CoroutineScope.() -> Unit
    ) {
        // A destroyed lifecycle sends no more events, so registering an observer here would leave
        // the suspension below waiting forever.
        if (registry.currentState === Lifecycle.State.DESTROYED) {
            return
        }
        // Holds only the newest run; a cancel event clears it, so a second cancel event with no
        // run in between does nothing.
        var launchedJob: Job? = null
        // Stays null if the caller is cancelled before the observer is created, and then the
        // finally block has nothing to remove.
        var observer: LifecycleEventObserver? = null

        try {
            // Suspends until the lifecycle is destroyed; the observer starts and cancels the block meanwhile
            suspendCancellableCoroutine<Unit> { cont ->
                val startWorkEvent = Lifecycle.Event.upTo(state)
                val cancelWorkEvent = Lifecycle.Event.downFrom(state)
                // Each new launch waits on this lock until the cancelled previous block has fully
                // finished, so two runs of the block never overlap.
                val mutex = Mutex()
                val newObserver = LifecycleEventObserver { _, event ->
                    if (event == startWorkEvent) {
                        // The job is a child of scope, not of this suspended call, so it is
                        // stopped only by reference through launchedJob, here and in finally.
                        launchedJob = scope.launch {
                            mutex.withLock {
                                // coroutineScope keeps the locked section open until every child
                                // the block starts has ended, so the lock is released only after
                                // all of them finish.
                                coroutineScope {
                                    block()
                                }
                            }
                        }
                        // The start event is not also checked against the cancel or destroy
                        // events.
                        return@LifecycleEventObserver
                    }
                    if (event == cancelWorkEvent) {
                        // cancel only requests the stop; the next launch relies on the mutex, not
                        // on this call, to wait until the old run has finished.
                        launchedJob?.cancel()
                        launchedJob = null
                    }
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        // Resuming ends the wait, and the finally block then cancels any running
                        // block and removes the observer. It also runs when the caller is
                        // cancelled.
                        cont.resume(Unit)
                    }
                }
                observer = newObserver
                // addObserver brings a new observer up to the current state by sending it the
                // events in between, so if the lifecycle is already at or past state the start
                // event arrives at once and the block launches right away.
                registry.addObserver(newObserver)
            }
        } finally {
            // Runs after ON_DESTROY and after the caller's cancellation alike, so whichever run is
            // live at that moment is stopped.
            launchedJob?.cancel()
            observer?.let {
                registry.removeObserver(it)
            }
        }
    }

    /**
     * Claims holder for this caller at the given priority, cancels the mutation that held it, and
     * runs mutation under holder's mutex, returning its result. E.g. a UserInput request arriving
     * while a Default one runs cancels the Default job, then waits on the mutex until that job has
     * left its block.
     */
    suspend fun <R> mutateState(
        scope: CoroutineScope,
        priority: MutatePriority,
        holder: MutationLock,
        mutation: suspend () -> R
    ): R {
        // The scope must contain a Job, or this throws.
        val newRequest = ActiveMutation(priority, scope.coroutineContext[Job]!!)
        while (true) {
            val currentMutation: ActiveMutation? = holder.currentMutation.get()
            // A request with lower priority fails at once. An equal or higher priority replaces
            // the current mutation.
            if (currentMutation != null && newRequest.priority < currentMutation.priority) {
                // The holder is left untouched, so the running mutation carries on.
                throw CancellationException("Current mutation had a higher priority")
            }
            // If another caller swapped the holder in between, the loop reads it again and
            // retries.
            if (holder.currentMutation.compareAndSet(currentMutation, newRequest)) {
                // Cancelling happens only after the swap succeeded, so a request that loses the
                // race cancels nothing.
                currentMutation?.job?.cancel()
                break
            }
        }

        // The lock makes this mutation wait until the cancelled previous one has left its block.
        return holder.mutex.withLock {
            try {
                // Any exception from mutation, including cancellation caused by a newer request,
                // reaches the caller after the finally step below has run.
                mutation()
            } finally {
                // The holder is cleared only if it still points to this request, so a newer
                // request that replaced it stays in place.
                holder.currentMutation.compareAndSet(newRequest, null)
            }
        }
    }

    /**
     * Runs block in a read-only snapshot and emits its result, then waits for applied changes and
     * re-runs block only when a changed object is one it read last time, emitting each new value
     * that differs from the last. E.g. if block reads states a and b and an apply changes only c,
     * nothing re-runs; a change to a does. It never returns on its own; it ends only through
     * cancellation or a throwing emit or block.
     */
    suspend fun <T> emitSnapshotChanges(
        collector: FlowCollector<T>,
        block: () -> T
    ) {
        // Filled by every run through readObserver and cleared before each re-run, so it holds
        // only the latest run's reads.
        val readSet = MutableScatterSet<Any>()
        val readObserver: (Any) -> Unit = { readSet.add(it) }
        // An unlimited buffer means trySend in the apply callback never fails, so no change set is
        // dropped.
        val appliedChanges = Channel<Set<Any>>(Channel.UNLIMITED)
        // The observer is registered before the first read, so changes applied while the block
        // runs are not missed.
        val unregisterApplyObserver = Snapshot.registerApplyObserver { changed, _ ->
            appliedChanges.trySend(changed)
        }
        try {
            // The read observer records every state object the block reads, and that set decides
            // which later changes matter.
            var lastValue = Snapshot.takeSnapshot(readObserver).run {
                try {
                    enter(block)
                } finally {
                    dispose()
                }
            }
            // The first value is always emitted, before any change has arrived.
            collector.emit(lastValue)

            while (true) {
                var found = false
                // Suspends until at least one change set has been applied.
                var changedObjects = appliedChanges.receive()

                // Drain every pending change set before re-reading the block
                while (true) {
                    // Once found, this stays true. All queued batches are drained so that several
                    // applies cause one re-read.
                    found = found || readSet.any { it in changedObjects }
                    // tryReceive fails when the channel is empty, getOrNull then gives null, and
                    // the inner loop ends.
                    changedObjects = appliedChanges.tryReceive().getOrNull() ?: break
                }

                if (found) {
                    // Only reads from the newest run should trigger the next one.
                    readSet.clear()
                    val newValue = Snapshot.takeSnapshot(readObserver).run {
                        try {
                            enter(block)
                        } finally {
                            dispose()
                        }
                    }

                    // A re-read that yields an equal value emits nothing.
                    if (newValue != lastValue) {
                        lastValue = newValue
                        collector.emit(newValue)
                    }
                }
            }
        } finally {
            // Unregistering here stops the callback from filling the channel after collection
            // ends.
            unregisterApplyObserver.dispose()
        }
    }

    /**
     * Registers observer on uri, then for every Unit received on changes reads the global animator
     * duration scale and emits it, and unregisters observer when the loop ends or the caller is
     * cancelled. Nothing is emitted before the first item arrives on changes.
     */
    suspend fun observeAnimatorScale(
        resolver: ContentResolver,
        uri: Uri,
        observer: ContentObserver,
        changes: Channel<Unit>,
        flow: FlowCollector<Float>,
        context: Context
    ) {
        // With false, only changes to this exact URI notify the observer, not changes to its
        // descendants.
        resolver.registerContentObserver(uri, false, observer)
        // The for loop ends only when changes is closed; until then the function keeps suspending.
        try {
            // Each change notification re-reads the current scale
            for (change in changes) {
                // If the setting is absent, 1.0 is used.
                val scale = Settings.Global.getFloat(
                    context.contentResolver,
                    "animator_duration_scale", 1.0f
                )
                // Every read is emitted, so repeated notifications with an unchanged scale emit
                // the same value again.
                flow.emit(scale)
            }
        } finally {
            resolver.unregisterContentObserver(observer)
        }
    }
}
