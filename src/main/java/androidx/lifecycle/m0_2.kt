/*
 * Runs one of several suspend blocks chosen by the integer kind given at construction, passing the
 * stored arguments into that block; the input parameter of invoke is ignored. Kind 4 loads voice
 * profiles and TTS voices into a conversation view model's UI state. Kind 16 waits, then marks a
 * voice session as failed if a pause was never confirmed. Kind 18 reschedules pending reminders
 * and then finishes a broadcast's PendingResult.
 */
package androidx.lifecycle

import android.content.BroadcastReceiver
import com.nortador.premium.data.provider.ReminderRescheduleReceiver
import app.bridge.model.ConversationalVoiceState.Error as VoiceStateFailed
import app.voice.VoiceControlState as PauseRequest
import app.bridge.model.NotificationRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import app.voice4.VoiceSession
import app.voice3.ConversationViewModel
import kotlinx.coroutines.flow.update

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
     * Stores all four arguments; kind 16 reads leading, first, second and third.
     */
    constructor(leading: Any?, first: Any?, second: Any?, third: Any?, kind: Int) :
        this(kind, leading, first, second, third)

    /**
     * Leaves leading and first null; kind 18 reads only second and third.
     */
    constructor(second: Any?, third: Any?, kind: Int) :
        this(kind, null, null, second, third)

    /**
     * Fixes kind to 4 and keeps the view model in third.
     */
    constructor(viewModel: ConversationViewModel) : this(4, null, null, null, viewModel)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(input: Any?): Any? {
        return when (kind) {
            4 -> {
                val viewModel = third as ConversationViewModel
                // Without a configured backend nothing is fetched and the UI state stays
                // unchanged.
                if (!viewModel.bridgeCallClient.isBackendConfigured()) {
                    return Unit
                }
                // Only a failure to fetch profiles sets voiceListError; a failure to fetch voices
                // just gives an empty list.
                val profilesResult = runCatching { viewModel.bridgeCallClient.getVoiceProfiles() }
                if (profilesResult.isSuccess) {
                    val profiles = profilesResult.getOrThrow()
                    val voices = runCatching { viewModel.bridgeCallClient.getTtsVoices() }
                        .getOrElse { emptyList() }
                    viewModel.uiState.update { state ->
                        val currentProfileId = state.selectedBridgeVoiceProfileId
                        // If the selected profile id is missing from the new list, it counts as
                        // unavailable, so the selection falls through to the fallback rules.
                        val profileAvailable = currentProfileId != null && profiles.any { it.voiceProfileId == currentProfileId }
                        // Uses the default voice from settings when no voice is selected. For
                        // example, if the default is "v1" and the fetched voices include "v1",
                        // then "v1" is kept and the profile becomes null.
                        val voiceId = state.selectedTtsVoiceId ?: state.settings.defaultTtsVoiceId
                        val voiceAvailable = voiceId != null && voices.any { it.voiceId == voiceId }
                        // A valid voice clears the profile; otherwise keep the profile or fall back to a default one.
                        val profileId = when {
                            voiceAvailable -> null
                            profileAvailable -> state.selectedBridgeVoiceProfileId
                            else -> profiles.firstOrNull { it.voiceProfileId == "vp-elevenlabs-river-live" }?.voiceProfileId
                                ?: profiles.firstOrNull { it.isDefault }?.voiceProfileId
                        }
                        // A voice id that is not in the fetched list is saved as null, so a stale
                        // selection is dropped.
                        state.copy(
                            bridgeVoiceProfiles = profiles,
                            selectedBridgeVoiceProfileId = profileId,
                            ttsVoices = voices,
                            selectedTtsVoiceId = if (voiceAvailable) voiceId else null,
                        )
                    }
                }
                // On success this is null, so the success path and the error path never both run.
                val error = profilesResult.exceptionOrNull()
                if (error != null) {
                    viewModel.uiState.update {
                        it.copy(
                            voiceListError = "Kunde inte h\u00e4mta Bridge-r\u00f6stprofiler: " +
                                viewModel.describeError(error),
                        )
                    }
                }
                Unit
            }
            16 -> {
                val session = second as VoiceSession
                delay(12000L)
                // Acts only if the control id captured for this pause still matches.
                if ((leading as PauseRequest).controlId == first as String) {
                    val job = third as Job?
                    // The pause was not confirmed in time.
                    if (session.pauseTimeoutJob === job) {
                        job?.cancel()
                        session.stateFlow.value =
                            VoiceStateFailed("Pausen kunde inte bekr\u00e4ftas. Starta r\u00f6stkonversationen igen.")
                    }
                }
                Unit
            }
            18 -> rescheduleReminders()
            // The other kinds stay in pending/ until their jobs bring them.
            else -> throw IllegalArgumentException("m0_2 kind $kind")
        }
    }

    private suspend fun rescheduleReminders(): Any? {
        val pendingResult = third as BroadcastReceiver.PendingResult
        val receiver = second as ReminderRescheduleReceiver
        // Any exception from loading or scheduling still passes to the caller, but only after the
        // finally block has run.
        try {
            val reminders = receiver.repository.loadAllCases()
                .flatMap { it.reminders }
                .filter { !it.completed && it.dueAtMillis > System.currentTimeMillis() }
            for (reminder in reminders) {
                receiver.notificationProvider.schedule(NotificationRequest(reminder.id, triggerAtMillis = reminder.dueAtMillis))
            }
        } finally {
            // Runs even when loading fails, so the broadcast's pending result is always finished.
            pendingResult.finish()
        }
        return Unit
    }
}
