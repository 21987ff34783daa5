package androidx.lifecycle

import android.content.BroadcastReceiver
import com.nortador.premium.data.provider.ReminderRescheduleReceiver
import app.bridge.model.ConversationalVoiceState.Error as VoiceStateFailed
import app.voice.VoiceControlState as PauseRequest
import app.bridge.model.NotificationRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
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

    constructor(leading: Any?, first: Any?, second: Any?, third: Any?, kind: Int) :
        this(kind, leading, first, second, third)

    constructor(second: Any?, third: Any?, kind: Int) :
        this(kind, null, null, second, third)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(input: Any?): Any? {
        return when (kind) {
            16 -> {
                val session = second as VoiceSession
                delay(12000L)
                // The timeout only acts if the pending pause is still the same request after 12
                // seconds.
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
            // r3-prep: the other kinds stay in pending/ until their jobs bring them.
            else -> throw IllegalArgumentException("m0_2 kind $kind")
        }
    }

    private suspend fun rescheduleReminders(): Any? {
        val pendingResult = third as BroadcastReceiver.PendingResult
        val receiver = second as ReminderRescheduleReceiver
        try {
            val reminders = receiver.repository.loadAllCases()
                .flatMap { it.reminders }
                .filter { !it.completed && it.dueAtMillis > System.currentTimeMillis() }
            for (reminder in reminders) {
                receiver.notificationProvider.schedule(NotificationRequest(reminder.id, triggerAtMillis = reminder.dueAtMillis))
            }
        } finally {
            // finish() always runs, even on failure, so the broadcast's pending result is released
            // whatever happens.
            pendingResult.finish()
        }
        return Unit
    }
}
