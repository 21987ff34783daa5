/*
 * Turns a NotificationRequest into an explicit broadcast Intent for this package and sets an
 * AlarmManager alarm to send it at triggerAtMillis. The reminder's id, title and body travel as
 * extras.
 */
package app.voice4

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.bridge.model.NotificationRequest

/**
 * Schedules local follow-up reminders with AlarmManager. Delivery is approximate (inexact alarms,
 * allowed in idle); the alarm carries only the reminder's id and its neutral title and body.
 */
class ReminderScheduler(private val context: Context) {

    /** A reminder scheduled again under the same id replaces the earlier alarm. */
    fun schedule(request: NotificationRequest) {
        val intent = Intent(ACTION_REMINDER).setPackage(context.packageName)
            .putExtra("reminder_id", request.id)
            .putExtra("title", request.title)
            .putExtra("body", request.body)
        val pending = PendingIntent.getBroadcast(
            context,
            request.id.hashCode(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
        val alarms = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // RTC_WAKEUP takes wall-clock time and wakes the device; the exact moment of firing is
        // left to the system.
        alarms.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, request.triggerAtMillis, pending)
    }

    companion object {
        const val ACTION_REMINDER = "com.nortador.premium.action.REMINDER"
    }
}
