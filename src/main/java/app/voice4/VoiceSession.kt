/*
 * Runs a two-way voice conversation with a backend. start checks two consents, posts a start
 * request and then holds a WebSocket: microphone chunks go out as base64 JSON, and incoming JSON
 * messages drive the conversation state, reply tracking and PCM playback. Callers observe the
 * results through the state StateFlow and the events SharedFlow. Per-reply progress lives in turn
 * and the pause and resume handshake lives in control, and start resets both. start, stop and
 * cancelConnectJob each cancel the current connection job and wait for it before clearing shared
 * state, so one connection's cleanup cannot clobber the next.
 */
package app.voice4

import android.util.Base64
import androidx.lifecycle.m0_2
import app.account.AuthManager
import app.account.runWithToken
import app.api.SessionRepository
import app.bridge.model.AssistantText
import app.bridge.model.AuthGateway
import app.bridge.model.ConsentRequiredException
import app.bridge.model.ConversationEvent
import app.bridge.model.ConversationalVoiceConfig
import app.bridge.model.InstructionAcknowledged
import app.bridge.model.PauseAvailable
import app.bridge.model.ReplyDelivery
import app.bridge.model.SafeError
import app.bridge.model.ConversationalVoiceState
import app.bridge.model.VoiceStateMarker
import app.config.BackendConfig
import app.settings.flow.ConsentChecker
import app.support.ConsentType
import app.support.Language
import app.voice.DeliveryChannel
import app.voice.VoiceControlState
import app.voice.TurnState
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.client.plugins.websocket.webSocket
import io.ktor.client.request.delete
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.websocket.Frame
import io.ktor.websocket.readText
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.util.UUID

/**
 * Duplex voice conversation client that plays the PCM audio streamed back by the backend.
 */
internal class VoiceSession(
    private val applicationScope: CoroutineScope,
    private val client: HttpClient,
    private val consentManager: ConsentChecker,
    private val sessionManager: SessionRepository,
    private val firebaseTokenProvider: AuthGateway,
    private val firebaseAuth: AuthGateway,
    private val speechToTextEngine: VoiceServiceContext,
    private val localTts: TextSpeaker,
    private val audioSink: VoicePlayer,
) : VoiceStateMarker {

    /**
     * The job running the current connection. stop, cancelConnectJob and setListening compare it
     * by identity, so an older job that finishes late does not reset the state of a newer one.
     */
    private var connectJob: Job? = null
    /**
     * Non-null only while the WebSocket block runs, and cleared in start's finally. While it is
     * null, interrupt, pause and resume send nothing, and setListening's checkNotNull throws.
     */
    private var webSocketSession: DefaultClientWebSocketSession? = null
    /**
     * ignoreUnknownKeys lets the start result carry extra fields without failing decoding, and
     * explicitNulls = false leaves null properties out of the encoded start payload.
     */
    private val json = kotlinx.serialization.json.Json { ignoreUnknownKeys = true; explicitNulls = false }
    /**
     * Trailing slashes are trimmed so that "$base/conversation/start" and the socket path contain
     * exactly one slash after the version segment.
     */
    private val backendConfig = BackendConfig(
        rawBaseUrl = "https://voice-backend.example/v1".trim().trimEnd('/'),
        resolvedBase = "https://voice-backend.example/v1".trim().trimEnd('/'),
    )


    internal val stateFlow = MutableStateFlow<ConversationalVoiceState>(ConversationalVoiceState.Idle)
    val state: StateFlow<ConversationalVoiceState> = stateFlow.asStateFlow()
    /**
     * With no replay, events emitted while nobody collects are dropped. Up to 32 events can wait
     * for slow collectors before emit suspends the caller.
     */
    private val eventChannel = MutableSharedFlow<ConversationEvent>(
        extraBufferCapacity = 32,
    )

    val events: SharedFlow<ConversationEvent> = eventChannel.asSharedFlow()
    /**
     * Serializes the control frames sent by setListening, interrupt, pause and resume. The
     * microphone frames sent from openWebSocket do not take this lock.
     */
    private val mutex = Mutex()
    /**
     * Tracks the single active reply. handleMessage only accepts a new "thinking" turn once this
     * one has reached a terminal state.
     */
    private var turn = TurnState()
    private var control = VoiceControlState()
    private val language = Language.Swedish

    /**
     * True from the first audio chunk that started the sink until finish or stopAudio, so the next
     * chunk knows whether to call audioSink.start again.
     */
    private var playing = false
    private var pauseProtocol = false
    /**
     * Watches the connection after a pause or resume is sent. A matching control_ack cancels it.
     */
    private var retryJob: Job? = null

    /** The connection a pause or resume was last sent on, which the 12-second timeout may end. */
    internal var pauseTimeoutJob: Job? = null

    /**
     * Starts the conversation as androidx.lifecycle.m0_2 kind 17 does (that file waits in
     * pending/): once the previous connection has ended, both consents are checked, the backend
     * opens the conversation in the config's mode and the socket carries it until it ends or is
     * stopped.
     */
    fun start(config: ConversationalVoiceConfig) {
        // The old job is kept so the new one can join it. Its finally block (stopAudio and
        // clearing webSocketSession) must run before the new socket is published, or it could null
        // out the new session.
        val previous = connectJob
        previous?.cancel()
        retryJob?.cancel()
        connectJob = applicationScope.launch {
            previous?.join()
            turn = TurnState()
            control = VoiceControlState()
            pauseTimeoutJob = null
            // Collectors treat pause as unavailable until a "connected" message says otherwise.
            eventChannel.emit(PauseAvailable(false))
            // Only the in-app conversation speaks the acknowledged pause protocol.
            pauseProtocol = config.conversationMode == "in_app"
            try {
                checkConsent(ConsentType.AiProcessing)
                checkConsent(ConsentType.AudioRecording)
                // The same request id is sent on the start POST and on the WebSocket upgrade, so
                // both requests carry one identifier.
                val requestId = UUID.randomUUID().toString()
                val (conversation, token) = requestSession(config, requestId)
                // A conversation opened in another mode is closed again before failing.
                if (conversation.conversation_mode != config.conversationMode) {
                    client.delete("${backendConfig.resolvedBase}/conversation/${conversation.session_id}") {
                        header(HttpHeaders.Authorization, "Bearer $token")
                    }
                    throw IllegalStateException("Backend behöver uppdateras för direkt röstkonversation.")
                }
                // Suspends for the whole conversation and returns when the incoming channel
                // closes. Exceptions thrown by handleMessage end it and land in the catch blocks
                // below.
                openWebSocket(config, token, requestId, backendConfig.resolvedBase)
            } catch (e: TimeoutCancellationException) {
                stateFlow.value = ConversationalVoiceState.Error("Röstanslutningen tog för lång tid. Försök igen.")
            } catch (e: CancellationException) {
                // Rethrown so that cancellation by stop or a newer start is not reported as an
                // error.
                throw e
            } catch (e: ConsentRequiredException) {
                stateFlow.value = ConversationalVoiceState.Error("Required consent has not been granted.")
            } catch (e: SecurityException) {
                stateFlow.value = ConversationalVoiceState.Error("Microphone access is unavailable.")
            } catch (e: Throwable) {
                // Only this branch also emits SafeError. The message is cut to 180 characters, so
                // a 300-character message shows its first 180, and a missing or blank message
                // falls back to the default text.
                val message = e.message?.take(180)?.ifBlank { null } ?: "The conversational voice session could not be started."
                stateFlow.value = ConversationalVoiceState.Error(message)
                eventChannel.emit(SafeError(message))
            } finally {
                // NonCancellable lets the suspending stopAudio still run when the job is finishing
                // because it was cancelled.
                withContext(NonCancellable) {
                    stopAudio()
                    webSocketSession = null
                }
            }
        }
    }

    /** Starts a conversation at the backend and returns the decoded start result with the token that was used. */
    private suspend fun requestSession(
        publicConfig: ConversationalVoiceConfig,
        requestId: String,
    ): Pair<ConversationStartResult, String> {
        // A signed-in account passes null. Otherwise runWithToken receives the stored session
        // token.
        val sessionToken = if ((firebaseAuth as AuthManager).isSignedIn()) null else sessionManager.currentSessionToken() ?: ""
        // runWithToken returns the response together with the token it used. start reuses that
        // token for the DELETE and for the socket header.
        val (response, token) = runWithToken(
            firebaseTokenProvider,
            { backendConfig.resolvedBase },
            sessionToken,
            { authToken ->
                client.post("${backendConfig.resolvedBase}/conversation/start") {
                    contentType(ContentType.Application.Json)
                    header(HttpHeaders.Authorization, "Bearer $authToken")
                    header("X-Parla-Request-ID", requestId)
                    // The tone is sent as its enum name in lower case, and voice_consent is always
                    // false in this payload.
                    setBody(json.encodeToString(ConversationStartPayload.serializer(), ConversationStartPayload(publicConfig.conversationMode, publicConfig.goal, publicConfig.language.code, publicConfig.tone.name.lowercase(), publicConfig.strategy, publicConfig.serverVoiceProfileId, voice_consent = false)))
                }
            },
        )
        // The body is read before the status check so the same string can be decoded on success.
        val body: String = response.body()
        // 401, 402, 403 and 429 get specific messages. Any other failure includes the code, so a
        // 500 ends in "(500)". The thrown exception reaches start's generic catch.
        if (!response.status.isSuccess()) throw IllegalStateException(
            when (response.status.value) {
                401 -> "Logga in igen för att prata med Parla."
                402 -> "Kontot saknar aktiv Parla-behörighet. Logga in med ett aktiverat konto."
                403 -> "Kontot saknar behörighet för röstkonversation."
                429 -> "För många försök. Vänta en stund och försök igen."
                else -> "Röstanslutningen kunde inte startas (${response.status.value})."
            }
        )
        // A body that does not match ConversationStartResult throws during decoding, and start
        // reports that as an error.
        return json.decodeFromString(ConversationStartResult.serializer(), body) to token
    }

    /**
     * Handles one text frame. "connected" and "control_ack" are processed first, whatever the
     * pause state. Under the pause protocol, everything but "error" is then dropped while paused.
     * Turn-scoped messages are filtered to the active reply before being dispatched by type.
     */
    private suspend fun handleMessage(text: String) {
        // Text that is not a JSON object throws, which ends the connection and surfaces as an
        // error state.
        val message = runCatching { json.parseToJsonElement(text).jsonObject }.getOrElse { throw IllegalStateException("Parla fick ett ogiltigt röstsvar. Starta igen.") }
        fun value(name: String) = message[name]?.jsonPrimitive?.contentOrNull
        val messageTurnId = value("turn_id")
        // A message without a type is ignored.
        val type = value("type") ?: return
        val controllerState = value("state")
        if (type == "connected") {
            // Pause is offered only when this session uses the pause protocol and the backend
            // reports pause_protocol "1".
            control.pauseSupported = pauseProtocol && value("pause_protocol") == "1"
            eventChannel.emit(PauseAvailable(control.pauseSupported))
            return
        }
        if (type == "control_ack") {
            val ackId = value("control_id") ?: return
            // An ack whose id does not match the outstanding request is ignored as stale.
            if (ackId != control.controlId) return
            // An ack for the right id but the wrong state throws and ends the connection.
            if (controllerState != control.expectedState) throw IllegalStateException("Voice control acknowledgement mismatch.")
            control.controlId = null
            control.expectedState = null
            control.paused = controllerState == "paused"
            // The request is settled, so the watcher that would report a failure when the
            // connection ends is no longer needed.
            retryJob?.cancel()
            stateFlow.value = if (control.paused) ConversationalVoiceState.Paused else ConversationalVoiceState.Listening
            return
        }
        if (pauseProtocol && control.paused && type != "error") return
        // A new reply may begin only after the previous one is terminal. The turn id comes from
        // the message or is generated, and turnIdProvided records which case applies.
        if (type == "state" && controllerState == "thinking") {
            val current = turn
            if (current.turnId != null && current.state !in TurnState.TERMINAL_STATES) throw IllegalStateException("Det tidigare röstsvaret är inte avslutat.")
            val id = messageTurnId ?: UUID.randomUUID().toString()
            current.turnId = id
            current.turnIdProvided = messageTurnId != null
            current.state = DeliveryChannel.Preparing
            current.audioPlayed = false
            eventChannel.emit(ReplyDelivery(id, current.state))
        } else if (type in listOf("audio_chunk", "assistant_text") || (type == "state" && messageTurnId != null)) {
            // Turn-scoped messages that do not belong to the active reply are dropped.
            val current = turn
            // If the backend supplied the id, later messages must carry that same id; if the id
            // was generated, they must carry none. Example: a turn started with id "a" drops a
            // chunk tagged "b" and also drops an untagged chunk.
            val belongsToTurn = current.turnId != null && current.state !in TurnState.TERMINAL_STATES &&
                (if (current.turnIdProvided) messageTurnId == current.turnId else messageTurnId == null)
            if (!belongsToTurn) return
        }
        when (type) {
            "error" -> {
                // Playback is stopped before throwing, so no audio keeps playing after the
                // connection ends.
                stopAudio()
                throw IllegalStateException("Parla kunde inte slutföra röstsvaret. Starta igen.")
            }
            "state" -> when (controllerState) {
                "speaking" -> stateFlow.value = ConversationalVoiceState.Speaking
                "interrupted" -> {
                    updateTurnState(DeliveryChannel.Interrupted)
                    stopAudio()
                    stateFlow.value = ConversationalVoiceState.Interrupting
                }
                "standby" -> {
                    updateTurnState(DeliveryChannel.Interrupted)
                    stopAudio()
                    stateFlow.value = ConversationalVoiceState.Standby
                }
                "listening" -> {
                    // A degraded "listening" means the backend produced no audio, and this ends
                    // the connection.
                    if (message["degraded"]?.jsonPrimitive?.booleanOrNull == true)
                        throw IllegalStateException("Parla fick inget röstljud. Starta igen; text är inte bekräftad uppspelning.")
                    if (playing) {
                        try {
                            // A failure from finish is tolerated only when the turn was already
                            // interrupted. In that case the method returns without switching the
                            // state to Listening.
                            audioSink.finish()
                        } catch (error: Exception) {
                            if (error is CancellationException || turn.state != DeliveryChannel.Interrupted) throw error
                            return
                        }
                        playing = false
                        if (control.paused) return
                        val current = turn
                        val delivery = current.state
                        if (delivery == DeliveryChannel.Interrupted) return
                        // A reply counts as Played only if at least one chunk was written and the
                        // turn is still Playing.
                        if (!current.audioPlayed || delivery != DeliveryChannel.Playing) throw IllegalStateException("Inget ljud har spelats upp för svaret.")
                        current.state = DeliveryChannel.Played
                        eventChannel.emit(ReplyDelivery(requireNotNull(current.turnId), DeliveryChannel.Played))
                    } else if (turn.state == DeliveryChannel.Preparing) {
                        if (pauseProtocol) {
                            updateTurnState(DeliveryChannel.Failed)
                            throw IllegalStateException("Svaret saknade ljud. Starta igen.")
                        }
                        updateTurnState(DeliveryChannel.Interrupted)
                    }
                    stateFlow.value = ConversationalVoiceState.Listening
                }
                "paused" -> {
                    updateTurnState(DeliveryChannel.Interrupted)
                    stopAudio()
                    stateFlow.value = ConversationalVoiceState.Paused
                }
                "thinking" -> stateFlow.value = ConversationalVoiceState.Thinking
            }
            "assistant_text" -> eventChannel.emit(AssistantText(value("text").orEmpty(), value("provider") ?: "unknown", requireNotNull(turn.turnId)))
            "audio_chunk" -> {
                // Only signed 16-bit little-endian PCM is accepted. Each sample takes two bytes,
                // so a 3-byte chunk is rejected.
                require(value("encoding") == "pcm_s16le") { "Okänt ljudformat." }
                val bytes = Base64.decode(value("data").orEmpty(), Base64.DEFAULT)
                require(bytes.isNotEmpty() && bytes.size % 2 == 0) { "Ofullständigt röstljud." }
                if (!playing) {
                    // Falls back to 16000 Hz when sample_rate_hz is missing or not numeric.
                    audioSink.start(value("sample_rate_hz")?.toIntOrNull() ?: 16000)
                    // A pause that arrived while the sink was starting discards this chunk and
                    // leaves playing false.
                    if (control.paused) {
                        stopAudio()
                        bytes.fill(0)
                        return
                    }
                    playing = true
                }
                try {
                    audioSink.write(bytes)
                    val current = turn
                    val previous = current.state
                    if (previous != DeliveryChannel.Interrupted) {
                        val wasPreparing = previous == DeliveryChannel.Preparing
                        // markPlaying runs for every chunk of a live turn, but the Playing event
                        // is emitted only on the move away from Preparing.
                        current.markPlaying()
                        if (wasPreparing) eventChannel.emit(ReplyDelivery(requireNotNull(turn.turnId), DeliveryChannel.Playing))
                    }
                } catch (error: Exception) {
                    // Write failures are swallowed only after the turn has been interrupted; any
                    // other failure ends the connection.
                    if (error is CancellationException || turn.state != DeliveryChannel.Interrupted) throw error
                } finally {
                    // The decoded PCM is cleared once it has been handed to the player.
                    bytes.fill(0)
                }
            }
            "instruction_ack" -> eventChannel.emit(InstructionAcknowledged(message["queued"]?.jsonPrimitive?.booleanOrNull ?: false, value("state") ?: "listening"))
        }
    }

    /**
     * A refused consent throws ConsentRequiredException, which start turns into its consent error
     * state.
     */
    private suspend fun checkConsent(type: ConsentType) {
        val consent = consentManager.checkConsent(type)
        if (consent.granted) return
        throw ConsentRequiredException(type)
    }

    private suspend fun openWebSocket(
        input: ConversationalVoiceConfig,
        token: String,
        requestId: String,
        wsBase: String,
    ) {
        val endpoint = wsBase.replace("https://", "wss://").replace("http://", "ws://")
        // The token goes in the Authorization header, not the path, where servers and proxies log it.
        client.webSocket("$endpoint/conversation/live", {
            header(HttpHeaders.Authorization, "Bearer $token")
            header("X-Parla-Request-ID", requestId)
        }) {
            // Published so that the control methods can send on this connection.
            webSocketSession = this
            // coroutineScope ties microphone capture to the receive loop. If handleMessage throws,
            // the capture child is cancelled along with it.
            coroutineScope {
                launch {
                    // Each captured chunk goes out as one JSON frame. NO_WRAP keeps line breaks
                    // out of the base64 string.
                    speechToTextEngine.capture(input).collect { chunk ->
                        send(Frame.Text(buildJsonObject {
                            put("type", "audio_chunk")
                            put("data", Base64.encodeToString(chunk, Base64.NO_WRAP))
                        }.toString()))
                    }
                }
                for (frame in incoming) {
                    // Non-text frames are skipped.
                    val text = (frame as? Frame.Text)?.readText() ?: continue
                    handleMessage(text)
                }
            }
        }
    }

    /** Cancels the connection job and finishes the cleanup on the application scope. */
    fun cancelConnectJob() {
        // Does not suspend; the wait happens in a new coroutine. State is reset to Idle only if no
        // newer start has replaced connectJob in the meantime.
        val job = connectJob
        job?.cancel()
        applicationScope.launch {
            job?.join()
            if (connectJob === job) {
                connectJob = null
                stateFlow.value = ConversationalVoiceState.Idle
            }
        }
    }

    suspend fun setListening(shouldListen: Boolean) {
        val newControlId = UUID.randomUUID().toString()
        val current = control
        // Returns unless pause is supported, no request is outstanding and the request changes the
        // paused state. For example, a pause while already paused returns here.
        if (!current.pauseSupported || current.controlId != null || (shouldListen && !current.paused) || (!shouldListen && current.paused)) return
        // Marked paused before sending, so handleMessage drops turn messages until the ack sets
        // paused from the confirmed state.
        current.paused = true
        current.controlId = newControlId
        current.expectedState = if (shouldListen) "listening" else "paused"
        val socketJob = connectJob
        stateFlow.value = if (shouldListen) ConversationalVoiceState.Resuming else ConversationalVoiceState.Pausing
        // A turn id is reported only when a reply was still being prepared or played.
        val pending = turn.turnId.takeIf { turn.state in listOf(DeliveryChannel.Preparing, DeliveryChannel.Playing) }
        try {
            updateTurnState(DeliveryChannel.Interrupted)
            // The playback position returned here is sent to the backend as played_ms.
            val playedMs = audioSink.stopAndGetPlaybackPosition()
            playing = false
            localTts.stop()
            val type = if (shouldListen) "resume" else "pause"
            // The id is JSON-encoded as a quoted string, or written as the literal null when no
            // turn was pending.
            val interruptedTurn = if (pending != null) json.encodeToString(String.serializer(), pending) else "null"
            // Waiting for the lock and sending must finish within 3 seconds. A timeout goes to the
            // catch below.
            withTimeout(3000L) {
                mutex.withLock {
                    checkNotNull(webSocketSession).send(Frame.Text("""{"type":"$type","control_id":"$newControlId","interrupt_turn_id":$interruptedTurn,"played_ms":$playedMs}"""))
                }
            }
            // Reports a failure when the connection ends before the control request was acknowledged.
            retryJob = applicationScope.launch {
                // Waits for the connection the request was sent on to end.
                socketJob?.join()
                // The pause timeout (below) has already said why when it ended the connection.
                if (current.controlId == newControlId && stateFlow.value !is ConversationalVoiceState.Error) {
                    stateFlow.value = ConversationalVoiceState.Error("Röstanslutningen kunde inte styras. Starta igen.")
                }
            }
            // A request the backend has not confirmed in 12 seconds ends the connection it was
            // sent on (androidx.lifecycle.m0_2 kind 16).
            pauseTimeoutJob = socketJob
            applicationScope.launch { m0_2(current, newControlId, this@VoiceSession, socketJob, 16).invoke(this) }
        } catch (error: Exception) {
            // Other cancellations are rethrown. A timeout or send failure cancels the connection
            // only if it is still the current one.
            if (error is CancellationException && error !is TimeoutCancellationException) throw error
            if (connectJob === socketJob) {
                socketJob?.cancel()
                stateFlow.value = ConversationalVoiceState.Error("Röstanslutningen kunde inte styras. Starta igen.")
            }
        }
    }

    suspend fun updateTurnState(state: DeliveryChannel) {
        // Only Interrupted and Failed may be set here; any other value throws
        // IllegalArgumentException.
        require(state == DeliveryChannel.Interrupted || state == DeliveryChannel.Failed)
        val current = turn
        // No turn, or a turn already in a terminal state, is left unchanged, so each turn reports
        // a terminal state at most once.
        if (current.turnId == null || current.state in TurnState.TERMINAL_STATES) return
        current.state = state
        eventChannel.emit(ReplyDelivery(requireNotNull(turn.turnId), state))
    }

    suspend fun interrupt() {
        // Local playback and text-to-speech stop before the interrupt frame is sent. The send is
        // skipped when no socket is open.
        stateFlow.value = ConversationalVoiceState.Interrupting
        updateTurnState(DeliveryChannel.Interrupted)
        stopAudio()
        localTts.stop()
        mutex.withLock {
            webSocketSession?.send(Frame.Text("""{"type":"interrupt"}"""))
        }
    }

    /** Pauses the conversation; uses the acknowledged control protocol when it is enabled. */
    suspend fun pause() {
        if (pauseProtocol) {
            setListening(false)
            return
        }
        // Without the protocol, the state becomes Paused at once. Send failures are swallowed by
        // runCatching.
        stateFlow.value = ConversationalVoiceState.Paused
        updateTurnState(DeliveryChannel.Interrupted)
        stopAudio()
        localTts.stop()
        mutex.withLock {
            runCatching { webSocketSession?.send(Frame.Text("""{"type":"pause"}""")) }
        }
    }

    /** Resumes the conversation; uses the acknowledged control protocol when it is enabled. */
    suspend fun resume() {
        if (pauseProtocol) {
            setListening(true)
            return
        }
        // The state is not changed here; it follows the backend's next state message.
        mutex.withLock {
            runCatching { webSocketSession?.send(Frame.Text("""{"type":"resume"}""")) }
        }
    }

    /** Cancels the connection job, stops playback and waits for the job to finish. */
    suspend fun stop() {
        val pending = connectJob
        // Cancels the job before stopping audio and joining it. The job's own cleanup runs once it
        // completes.
        pending?.cancel()
        retryJob?.cancel()
        // A stopped conversation has nothing left for the pause timeout to end.
        pauseTimeoutJob = null
        stopAudio()
        localTts.stop()
        pending?.join()
        // Resets to Idle only if no newer start replaced the job while this call waited.
        if (connectJob === pending) {
            connectJob = null
            stateFlow.value = ConversationalVoiceState.Idle
        }
    }

    suspend fun stopAudio() {
        audioSink.stop()
        // Clearing playing makes the next audio chunk start the sink again.
        playing = false
    }
}
