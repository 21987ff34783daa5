/*
 * A Runnable that carries one of three jobs, selected by the constructor that built it. Each
 * constructor stores a kind code and up to three objects in first, second and third, and run casts
 * those objects back according to kind, so every cast depends on the order in which its
 * constructor filled the slots. Kind 0 starts font metadata loading on a supplied executor, kind 1
 * tears down a speech recognizer, and kind 2 passes a transport event to its backend. Only the
 * kind 2 constructor sets callback.
 */
package app.dispatch2

import android.os.Handler
import android.speech.SpeechRecognizer
import app.backend.BackendInstance
import app.bridge.model.TtsReady
import app.http.EventCallback
import app.http.EventScheduler
import app.schedule.ScheduleCallback
import app.store.EventStore
import app.transport.EventPayloadRef
import app.transport.TransportEventRef
import app.ui.screens.ComposeHelpers
import app.util.MapUtils
import app.voice4.VoiceServiceContext
import credentials.FontRequest
import java.util.concurrent.ThreadPoolExecutor
import kotlin.jvm.internal.Ref

class DeferredTask : Runnable {
    private val kind: Int
    private val first: Any?
    private val second: Any?
    private val third: Any?
    // Kind 2's schedule callback, told of the outcome.
    private var callback: ScheduleCallback? = null

    constructor(backend: EventScheduler, event: TransportEventRef, callback: ScheduleCallback, message: EventPayloadRef) {
        // Kind 2 stores the message as third and keeps the callback beside it.
        this.kind = 2
        this.first = backend
        this.second = event
        this.third = message
        this.callback = callback
    }

    /**
     * The handler goes into first, the recognizer reference into second and the context into
     * third, which is the order the kind 1 branch reads them back in.
     */
    constructor(channel: Handler, event: r7.u_2, host: Ref.ObjectRef<SpeechRecognizer>, message: VoiceServiceContext) {
        this.kind = 1
        this.first = channel
        this.second = host
        this.third = message
    }

    constructor(host: FontRequest, message: ComposeHelpers, channel: ThreadPoolExecutor) {
        this.kind = 0
        this.first = host
        this.second = message
        this.third = channel
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        val client: Int = this.kind
        when (client) {
            // Loads the emoji font metadata on the given executor.
            0 -> {
                val loader = this.first as FontRequest
                val callback = this.second as ComposeHelpers
                val executor = this.third as ThreadPoolExecutor
                try {
                    // A null config becomes a RuntimeException so that it follows the same path as
                    // any other failure through the catch below.
                    val provider = MapUtils.createConfig(loader.context)
                    if (provider == null) {
                        throw RuntimeException("EmojiCompat font provider not available on this device.")
                    }
                    val metadataLoader = provider.metadataLoader as FontMetadataLoader
                    // The executor is stored under metadataLoader.lock before load is called.
                    synchronized(metadataLoader.lock) {
                        metadataLoader.executor = executor
                    }
                    provider.metadataLoader.load(ComposeHelpersCallback(callback, executor))
                } catch (throwable: Throwable) {
                    // On any failure, including a missing provider, the callback receives the
                    // throwable and the executor is shut down.
                    callback.onError(throwable)
                    executor.shutdown()
                }
                return
            }

            // Stops and releases the speech recognizer, then reports the ready state.
            1 -> {
                val channel = this.first as Handler
                val recognizerRef = this.second as Ref.ObjectRef<SpeechRecognizer>
                val context = this.third as VoiceServiceContext
                // A null token removes every pending callback and message on this handler, so
                // nothing already queued on it runs after the teardown.
                channel.removeCallbacksAndMessages(null)
                // Only stopListening is wrapped in runCatching, so a failure there still lets
                // destroy run; destroy itself is not guarded.
                runCatching {
                    recognizerRef.element?.stopListening()
                }
                // When element is null, both recognizer calls are skipped and only the statusFlow
                // call runs.
                recognizerRef.element?.destroy()
                context.statusFlow.i(null, TtsReady)
                return
            }

            // Hands the event to its registered transport backend.
            else -> {
                // Any kind other than 0 or 1 lands here; only the four-argument constructor sets
                // kind 2.
                val scheduler = this.first as EventScheduler
                val transportContext = this.second as TransportEventRef
                val backendName = transportContext.backendName
                val event = this.third as EventPayloadRef
                val logger = EventScheduler.logger
                // Errors are logged and handed to the callback rather than thrown, since nothing
                // above run() would receive them.
                try {
                    // The backend is looked up by the event's backend name, and an unknown name is
                    // reported to the callback as an IllegalArgumentException rather than thrown.
                    val backend = scheduler.backendRegistry.get(backendName)
                    if (backend == null) {
                        val text = "Transport backend '" + backendName + "' is not registered"
                        logger.warning(text)
                        callback?.onSchedule(IllegalArgumentException(text))
                    } else {
                        // The backend decorates the payload, and the decorated payload is passed
                        // to an EventCallback that runs inside the scheduler guard's
                        // runCriticalSection.
                        val decorated = (backend as BackendInstance).decorate(event)
                        (scheduler.guard as EventStore).runCriticalSection(
                            EventCallback(scheduler, transportContext, decorated, 0)
                        )
                        // Success is reported only after runCriticalSection returns; if it throws,
                        // the catch reports that exception instead.
                        callback?.onSchedule(null)
                    }
                } catch (e: Exception) {
                    logger.warning("Error scheduling event " + e.message)
                    callback?.onSchedule(e)
                }
                return
            }
        }
    }
}
