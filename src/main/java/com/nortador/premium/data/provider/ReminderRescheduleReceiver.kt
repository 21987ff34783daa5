/*
 * Handles two broadcasts with one receiver. A reminder alarm becomes a notification straight away
 * on the calling thread. A boot broadcast hands its work to a coroutine on the IO dispatcher and
 * keeps the broadcast open through goAsync. Both dependencies are pulled from the component at the
 * start of every onReceive, so the lateinit fields hold values only after that point.
 */
package com.nortador.premium.data.provider

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.m0_2
import app.casework.CallCaseRepository
import app.component.AppComponent
import app.voice4.ReminderScheduler
import com.nortador.premium.NortaDorApplication
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The receiver of the follow-up reminders: a due reminder's alarm (ReminderScheduler's
 * ACTION_REMINDER) shows as a notification with the alarm's neutral title and body; after the
 * phone restarts, when its alarms are gone, the open reminders are scheduled again (m0_2 kind 18).
 * Its bindings come from the application's component.
 */
class ReminderRescheduleReceiver : BroadcastReceiver() {
    /**
     * Assigned at the start of each onReceive; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var repository: CallCaseRepository
    lateinit var notificationProvider: ReminderScheduler

    override fun onReceive(context: Context, intent: Intent) {
        val component = EntryPointAccessors.fromApplication(context, NortaDorApplication.ApplicationEntryPoint::class.java) as AppComponent
        repository = component.callCaseRepository.get()
        notificationProvider = component.reminderScheduler.get()
        // Any other action is ignored, although the dependencies have already been fetched by
        // then.
        when (intent.action) {
            ReminderScheduler.ACTION_REMINDER -> notify(context, intent)
            Intent.ACTION_BOOT_COMPLETED -> {
                // goAsync keeps the broadcast pending after onReceive returns, so the boot work
                // can outlive this call; the pending result is handed to the launched work
                // together with this receiver.
                val pendingResult = goAsync()
                CoroutineScope(Dispatchers.IO).launch { m0_2(this@ReminderRescheduleReceiver, pendingResult, 18).invoke(null) }
            }
        }
    }

    private fun notify(context: Context, intent: Intent) {
        // A reminder without an id is dropped and shows nothing, because the id is needed for the
        // notification id below.
        val id = intent.getStringExtra("reminder_id") ?: return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel whose id already exists does not add a second channel, so this runs
        // on every reminder instead of once.
        manager.createNotificationChannel(NotificationChannel(CHANNEL, "Påminnelser", NotificationManager.IMPORTANCE_DEFAULT))
        // Title and body are taken as they are from the alarm's extras; a missing extra leaves
        // that line of text null.
        val notification = Notification.Builder(context, CHANNEL)
            .setSmallIcon(android.R.drawable.ic_popup_reminder)
            .setContentTitle(intent.getStringExtra("title"))
            .setContentText(intent.getStringExtra("body"))
            .setAutoCancel(true)
            .build()
        // One notification per reminder: a reminder that falls due again replaces its own.
        manager.notify(id.hashCode(), notification)
    }

    private companion object {
        const val CHANNEL = "reminders"
    }
}
