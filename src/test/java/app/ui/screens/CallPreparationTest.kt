/*
 * Drives MainActivity through Compose under Robolectric against a local backend. planAnErrand
 * signs up a new user, completes onboarding, opens call preparation and checks that an empty
 * errand is refused. It then picks a task chip and creates a plan. The first test checks what the
 * plan contains, that calling is refused without call minutes, how a typed errand is planned, and
 * that the case is listed after the activity is restarted. The second ends the call and checks the
 * saved summary, follow-up draft and reminder, then fires the reminder's alarm and checks the
 * notification it shows.
 */
package app.ui.screens

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import app.bridge.model.SignedIn
import app.support.CaseStatus
import app.voice3.ConversationViewModel
import com.nortador.premium.MainActivity
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import server.LocalBackendServer

@RunWith(RobolectricTestRunner::class)
class CallPreparationTest {
    /**
     * The rule launches no activity, because the tests build MainActivity themselves with
     * Robolectric.
     */
    @get:Rule val rule = createEmptyComposeRule()

    /**
     * Each poll idles the main looper, so work posted to it (including coroutines that resume
     * there) runs before the semantics tree is checked. The wait gives up after 10 s.
     */
    private fun waitForText(text: String) = rule.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idle()
        rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    private lateinit var controller: ActivityController<MainActivity>

    // A new, onboarded user on the Goal page, its errand picked from the task chips and planned.
    private fun planAnErrand(): ConversationViewModel {
        // setup() runs the activity through create, start and resume, so its composition exists.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val vm = ViewModelProvider(controller.get())[ConversationViewModel::class.java]
        // The random email gives each sign-up a new address.
        ViewModelFlagFunction(vm, 0).invoke("Karin", "karin.${UUID.randomUUID()}@example.se", "hemligt123")
        vm.completeOnboarding()
        // The UI is touched only once the user is signed in and onboarding is marked complete.
        rule.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            vm.uiState.value.firebaseAuthState is SignedIn && vm.uiState.value.settings.onboardingCompleted
        }
        // "Fortsätt" is not always shown, so it is clicked only when present.
        if (rule.onAllNodesWithText("Fortsätt").fetchSemanticsNodes().isNotEmpty()) rule.onNodeWithText("Fortsätt").performClick()
        waitForText("Förbered ett samtal")
        rule.onNodeWithText("Förbered ett samtal").performClick()
        // An empty errand is refused.
        rule.onNodeWithText("Skapa samtalsplan").performScrollTo().performClick()
        waitForText("Ange vad du vill ha hjälp med.")
        // performScrollTo brings the chip into view before the click.
        rule.onNodeWithText("Förstå ett beslut").performScrollTo().performClick()
        // The click goes to the button itself, as the message's snackbar may lie over it.
        rule.onNodeWithText("Skapa samtalsplan").performSemanticsAction(SemanticsActions.OnClick)
        waitForText("Samtalsplan skapad och sparad")
        return vm
    }

    @Test
    fun aPlannedErrandIsSavedAndListedAfterARestart() {
        // The server is started before the activity so the app has a backend from its first
        // request.
        val server = LocalBackendServer.start()
        val vm = planAnErrand()
        // The plan comes from the errand: its parts open the call and are its sub-goals.
        rule.onNodeWithText("Hej, jag ringer för att få beslutet förklarat.").performScrollTo().assertExists()
        rule.onNodeWithText("• Presentera dig och säg vad samtalet gäller.").assertExists()
        // The unpaid account has no call minutes: the call start is refused (CallStartPanel).
        waitForText("Dina samtalsminuter är slut för denna månad.")
        rule.onNodeWithText("Ring").assertIsNotEnabled()
        // The stored case is found by the view model's active case id.
        val stored = runBlocking { vm.repository.loadAllCases() }.single { it.id == vm.uiState.value.activeCase?.id }
        // The chip's errand becomes the plan's two sub-goals.
        assertEquals(listOf("Få beslutet förklarat", "Veta vad jag kan göra härnäst"), stored.strategy.subGoals)
        // A typed errand: Försäkringskassan is an authority, and each part is asked as a sentence.
        rule.onNode(hasSetTextAction() and hasText("Ditt uppdrag till VOXA")).performTextReplacement(
            "Jag vill överklaga ett beslut om bostadsbidrag från Försäkringskassan och vilka papper handläggaren behöver",
        )
        rule.onNodeWithText("Skapa samtalsplan").performSemanticsAction(SemanticsActions.OnClick)
        waitForText("• Vilket ärendenummer och vilken handläggare gäller det?")
        rule.onNodeWithText("• Kan ni berätta vilka papper handläggaren behöver?").assertExists()
        // A new start of the activity lists the case under Mina ärenden.
        controller.pause().stop().destroy()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitForText("Mina ärenden")
        // onFirst is used because the label can appear on more than one node.
        rule.onAllNodesWithText("Mina ärenden").onFirst().performClick()
        waitForText(stored.title)
        server.stop()
    }

    @Test
    fun theEndedCallsSummaryAndReminderAreSavedAndTheReminderIsDelivered() {
        val server = LocalBackendServer.start()
        val vm = planAnErrand()
        // Ending the call straight from the plan is enough to produce the summary and follow-up.
        rule.onNodeWithText("Avsluta samtal").performSemanticsAction(SemanticsActions.OnClick)
        waitForText("Sammanfattning och uppföljning skapad")
        val case = runBlocking { vm.repository.loadCase(vm.uiState.value.activeCase!!.id)!! }
        assertEquals(CaseStatus.Done, case.status)
        assertEquals(case.summary, vm.uiState.value.activeCase?.summary)
        // The single follow-up draft's subject is built from the strategy's main goal.
        assertEquals("Uppföljning: ${case.strategy.mainGoal}", case.documentDrafts.single().subject)
        val reminder = case.reminders.single()
        rule.onNodeWithText(reminder.title).assertExists()
        assertTrue(reminder.dueAtMillis > System.currentTimeMillis())
        // The reminder's alarm, once due, reaches the manifest's receiver, which shows it.
        val context = RuntimeEnvironment.getApplication()
        val alarms = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // The alarm is picked out by its trigger time, which equals the reminder's due time.
        val alarm = alarms.scheduledAlarms.single { it.triggerAtMs == reminder.dueAtMillis }
        // Firing the alarm sends its broadcast, and idling the looper lets the receiver post the
        // notification.
        alarms.fireAlarm(alarm)
        shadowOf(Looper.getMainLooper()).idle()
        val shown = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals("VOXA-påminnelse", shown.single().extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        server.stop()
    }
}
