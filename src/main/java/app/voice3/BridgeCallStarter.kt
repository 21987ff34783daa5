/*
 * Runs one call start as a single suspending pass in four steps: choose or create the case file,
 * check the bridge's health, pick a voice, then ask the bridge to start the call. Every outcome is
 * written into the host's `uiState` through `update`. Early problems end the pass with a failed
 * call state rather than an exception. Between the slow steps, the signed-in uid is compared with
 * `accountId` again, so that results are not applied to another account. A mismatch before the
 * start request cancels the pass; a mismatch after a remote call drops that call's outcome
 * silently.
 */
package app.voice3

import app.bridge.model.BridgeRealCallRequest
import app.bridge.model.SignedIn
import app.support.CaseFile
import app.support.SupportCaseBinding
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import app.voice4.code
import java.util.Locale
import java.util.UUID

// ─────────────────────────────────────────────────────────────────
// CALL ORCHESTRATION
// ─────────────────────────────────────────────────────────────────

/**
 * Places the AI bridge call for the [errand] (the goal as typed) to the state's
 * recipient, for the signed-in [accountId]; [personalNumber] is the caller's, if given.
 */
class BridgeCallStarter(
    private val stateHolder: CallAssistantUiState,
    private val host: ConversationViewModel,
    private val errand: String,
    private val accountId: String,
    private val route: SupportCaseBinding?,
    private val personalNumber: String?,
) {

    suspend fun run() {
        try {
            // ── 1. Resolve the case file ─────────────────────────────
            // An existing case only counts if it belongs to the bound support case.
            var existingCase = stateHolder.activeCase
            // A case held in state is reused only when no route is bound or the route points at
            // that case. For example, if the route's `localCaseId` is "a" but the active case is
            // "b", a new case is created instead.
            if (existingCase != null && route != null && route.localCaseId != existingCase.id) {
                existingCase = null
            }
            val caseFile: CaseFile
            if (existingCase != null) {
                caseFile = existingCase
            } else {
                val goal = errand
                val strategy = host.strategyParser.parse(goal, stateHolder.profile)
                // Parsing may suspend, so the account is checked again before anything is saved.
                // The `CancellationException` passes through the outer catch unchanged.
                if (accountId != (host.firebaseAuthProvider.authState.value as? SignedIn)?.uid) throw CancellationException()

                val now: Long = System.currentTimeMillis()
                val caseId: String = UUID.randomUUID().toString()
                // The title is the first line of the goal, cut to 80 characters. A 100-character
                // first line keeps its first 80, and a blank first line falls back to the fixed
                // title.
                val title = goal.lineSequence().firstOrNull()?.take(80)?.takeUnless { it.isBlank() } ?: "VOXA-samtal"
                val newCase = CaseFile(caseId, title, now, now, strategy)
                caseFile = newCase
                // The case is saved before the UI state points at it, and the route is rebound to
                // the new case id.
                host.repository.saveCase(newCase)
                host.uiState.update {
                    it.copy(
                        supportCaseBinding = route?.withLocalCaseId(newCase.id),
                        goal = goal,
                        goalNeedsPreparation = false,
                        currentStrategy = strategy,
                        activeCase = newCase,
                        liveInsights = host.promptBuilder.n(emptyList()),
                    )
                }
            }

            // ── 2. Check the bridge ──────────────────────────────────
            val state = host.uiState.value.copy(goal = errand, activeCase = caseFile)
            // `state` is a copy taken before any network call. The voice selection and request
            // fields below come from this copy, not from later changes to `uiState`.
            val health = host.bridgeCallClient.getHealth()
            if (accountId != (host.firebaseAuthProvider.authState.value as? SignedIn)?.uid) throw CancellationException()

            // This check applies only to calls bound to a support case. A bridge that reports
            // linking version 0 cannot take them.
            if (route != null && health.supportCaseLinkingVersion < 1) {
                host.uiState.update {
                    it.copy(
                        bridgeRealCall = it.bridgeRealCall.copy(
                            state = "failed",
                            statusLabel = "Ärendekopplingen är inte aktiverad",
                        ),
                        error = "Servern behöver uppdateras innan ärendekopplade samtal kan startas.",
                    )
                }
                return
            }
            // The health result is stored with the `no_route` state so the UI can show what the
            // bridge reported.
            if (!health.routeConfigured) {
                host.uiState.update {
                    it.copy(
                        bridgeRealCall = it.bridgeRealCall.copy(
                            gatewayHealth = health,
                            state = "no_route",
                            statusLabel = "Samtalsväg saknas",
                            active = false,
                            error = "VOXA kan inte ringa än eftersom samtalsvägen inte är redo.",
                        ),
                    )
                }
                return
            }

            // ── 3. Pick a voice ──────────────────────────────────────
            val profiles = runCatching { host.bridgeCallClient.getVoiceProfiles() }.getOrElse { error ->
                host.uiState.update {
                    it.copy(
                        bridgeRealCall = it.bridgeRealCall.copy(
                            state = "voice_profile_error",
                            statusLabel = "Bridge-röstprofil saknas",
                            active = false,
                            error = "Kunde inte hämta Bridge-röstprofiler: " + host.describeError(error),
                        ),
                    )
                }
                return
            }
            // Failing to load profiles stops the call. Failing to load TTS voices only leaves the
            // list empty, so selection then falls back to profiles alone.
            val voices = runCatching { host.bridgeCallClient.getTtsVoices() }.getOrDefault(emptyList())

            val selectedVoiceId = state.selectedTtsVoiceId
            // An explicitly chosen voice counts only if the bridge still lists it. An id that is
            // no longer offered behaves as if nothing was chosen.
            val voice = if (selectedVoiceId != null) voices.firstOrNull { it.voiceId == selectedVoiceId } else null
            // Without a chosen voice: selected profile, then the default live profile, then any available one.
            val voiceProfile = if (voice == null) {
                state.selectedBridgeVoiceProfileId?.let { selectedProfileId -> profiles.firstOrNull { it.voiceProfileId == selectedProfileId } }
                    ?: profiles.firstOrNull { it.voiceProfileId == "vp-elevenlabs-river-live" }
                    ?: profiles.firstOrNull()
            } else {
                // If a voice matched, no profile is picked, so at most one of `voiceId` and
                // `voiceProfileId` is non-null in the request.
                null
            }
            val voiceProfileId = voiceProfile?.voiceProfileId
            val voiceId = voice?.voiceId
            // Both ids are null when no listed voice matched and the profile list is empty. The
            // stale selections are then cleared instead of guessing a voice.
            if (voiceProfileId == null && voiceId == null) {
                host.uiState.update {
                    it.copy(
                        bridgeVoiceProfiles = profiles,
                        selectedBridgeVoiceProfileId = null,
                        ttsVoices = voices,
                        selectedTtsVoiceId = null,
                        bridgeRealCall = it.bridgeRealCall.copy(
                            state = "voice_profile_missing",
                            statusLabel = "Ingen röst vald",
                            active = false,
                            error = "Ingen giltig VOXA-röst finns. Samtalet stoppades för att undvika fel röst.",
                        ),
                    )
                }
                return
            }
            // The resolved choice is written back so the UI shows the voice actually sent with the
            // call.
            host.uiState.update {
                it.copy(
                    bridgeVoiceProfiles = profiles,
                    selectedBridgeVoiceProfileId = voiceProfile?.voiceProfileId,
                    ttsVoices = voices,
                    selectedTtsVoiceId = voiceId,
                )
            }

            // ── 4. Start the call ────────────────────────────────────
            val strategy = caseFile.strategy
            // The start request and its account check run inside `runCatching`. An account change
            // therefore ends in `onFailure` as an `IllegalStateException` before `startCall` is
            // sent.
            val result = runCatching {
                if (accountId != (host.firebaseAuthProvider.authState.value as? SignedIn)?.uid) {
                    throw IllegalStateException("Kontot har ändrats. Förbered samtalet igen.")
                }
                // The tone is the enum name lowercased with `Locale.ROOT`, so the result does not
                // depend on the device locale. `caseMatter` uses the strategy's main goal only
                // when the case title is blank.
                host.bridgeCallClient.startCall(
                    BridgeRealCallRequest(
                        destinationE164 = state.pstnDestinationE164,
                        supportCaseId = route?.caseId,
                        supportCaseVersion = route?.version,
                        goal = host.resolveCallGoal(state),
                        language = state.profile.language.code,
                        tone = state.profile.voiceStyle.name.lowercase(Locale.ROOT),
                        strategy = strategy.recommendedStrategy,
                        callerName = host.resolveCallerName(state),
                        personalNumber = personalNumber,
                        caseMatter = caseFile.title.ifBlank { strategy.mainGoal },
                        caseId = caseFile.id,
                        voiceProfileId = voiceProfileId,
                        voiceId = voiceId,
                        expectedFirebaseUid = accountId,
                    )
                )
            }

            // If the account changed while `startCall` was running, the returned snapshot is
            // ignored and the UI is left as it was.
            result.onSuccess { snapshot ->
                if (accountId != (host.firebaseAuthProvider.authState.value as? SignedIn)?.uid) return@onSuccess
                // The bridge may report a final state right away. For example, "busy" gives
                // `active = false`, the busy message, and the end-of-call path below instead of
                // polling.
                val terminal = setOf("completed", "failed", "busy", "no_answer", "canceled").contains(snapshot.state)
                // Turns from any earlier call are cleared before this call's state is shown.
                host.bridgeTurns = emptyList()
                host.markCaseActive(caseFile.id)
                host.uiState.update {
                    it.copy(
                        bridgeRealCall = it.bridgeRealCall.copy(
                            callId = snapshot.callId,
                            active = !terminal,
                            state = snapshot.state,
                            statusLabel = host.callStatusLabel(snapshot.state, snapshot.mediaConnected),
                            mediaConnected = snapshot.mediaConnected,
                            aiSpeaking = snapshot.speaking,
                            paused = snapshot.paused,
                            liveTurns = emptyList(),
                            // A reason from the bridge wins; otherwise describe the end state.
                            error = snapshot.safeError?.takeUnless { reason -> reason.isBlank() } ?: when (snapshot.state) {
                                "no_answer" -> "Mottagaren svarade inte."
                                "busy" -> "Det är upptaget hos mottagaren."
                                "failed" -> "Samtalet kunde inte kopplas fram. Kontrollera telefonnumret innan du försöker igen."
                                else -> null
                            },
                        ),
                    )
                }
                // When the snapshot names no provider, the start is logged under a fixed label.
                host.eventLog.append("bridge_call", "start", snapshot.provider ?: "self_hosted")
                // A live call is followed by polling. A call that already ended stops polling,
                // finishes the call and reloads usage.
                if (!terminal) {
                    host.startCallPolling()
                    return@onSuccess
                }
                host.stopCallPolling()
                host.finishCall()
                host.refreshUsage()
            }.onFailure { error ->
                if (error is CancellationException) throw error
                // `runCatching` also catches cancellation, which is why it is rethrown just above.
                // After that, a failure is shown and logged only while the same account is signed
                // in.
                if (accountId == (host.firebaseAuthProvider.authState.value as? SignedIn)?.uid) {
                    val message = host.describeError(error)
                    host.uiState.update {
                        it.copy(
                            bridgeRealCall = it.bridgeRealCall.copy(
                                state = "failed",
                                statusLabel = "Samtalet kunde inte starta",
                                active = false,
                                error = message,
                            ),
                        )
                    }
                    // Errors that mention the usage limit trigger a usage reload, so the remaining
                    // allowance shown is current.
                    if (message.contains("LIMIT_EXCEEDED", ignoreCase = true) ||
                        message.contains("samtalsminuter", ignoreCase = true)
                    ) {
                        host.refreshUsage()
                    }
                    // Only the error's class name is logged. A class without a simple name, such
                    // as an anonymous one, is logged under a fixed label.
                    host.eventLog.append("bridge_call", "start_failed", error::class.simpleName ?: "failure")
                }
            }
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation intact, including the account-change
            // cancellations raised in steps 1 and 2.
            throw e
        } catch (e: Exception) {
            // This catches errors thrown outside `runCatching`, such as from parsing, saving, or
            // the health request. The message goes to both the screen-level and call-level error,
            // and only while the starting account is still signed in.
            if (accountId == (host.firebaseAuthProvider.authState.value as? SignedIn)?.uid) {
                host.uiState.update {
                    it.copy(
                        error = host.describeError(e),
                        bridgeRealCall = it.bridgeRealCall.copy(
                            state = "failed",
                            statusLabel = "Samtalet kunde inte förberedas",
                            active = false,
                            error = host.describeError(e),
                        ),
                    )
                }
            }
        }
    }
}
