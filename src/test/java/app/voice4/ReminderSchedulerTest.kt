/*
 * Checks that ReminderScheduler keeps one alarm per reminder id in the shadowed AlarmManager. Each
 * alarm is set at the requested trigger time and carries its id in the alarm's intent.
 */
package app.voice4

import android.app.AlarmManager
import android.content.Context
import app.bridge.model.NotificationRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReminderSchedulerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val alarms = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    @Test
    fun reminderIsScheduledAtItsTimeAndReschedulingReplacesIt() {
        val scheduler = ReminderScheduler(context)
        scheduler.schedule(NotificationRequest(id = "r1", triggerAtMillis = 5_000))
        // Same id again: the 5 000 alarm is replaced rather than added, so r1 keeps only 9 000.
        scheduler.schedule(NotificationRequest(id = "r1", triggerAtMillis = 9_000))
        scheduler.schedule(NotificationRequest(id = "r2", triggerAtMillis = 7_000))
        // Sorted so the order the shadow stores alarms in does not matter. r1 at 9 000 and r2 at 7
        // 000 give [7 000, 9 000].
        assertEquals(listOf(7_000L, 9_000L), alarms.scheduledAlarms.map { it.triggerAtMs }.sorted())
        val next = alarms.scheduledAlarms.minBy { it.triggerAtMs }
        // The earliest alarm, at 7 000, must carry r2 in its reminder_id extra, which ties each
        // alarm to its reminder.
        assertEquals("r2", shadowOf(next.operation).savedIntent.getStringExtra("reminder_id"))
    }
}
