/*
 * Drives ConversationViewModel, built through the app's Hilt-generated provider, through four
 * paths: settings loading, the onboarding finish, a settings read failure with retry, and email
 * sign-up against LocalBackendServer. Actions are invoked through the generated lambda classes the
 * screens use, and the index passed to each picks which callback runs. The view model's work lands
 * on the main looper and on background coroutines, so every check goes through awaitState rather
 * than reading the state at once.
 */
package app.voice3

import android.os.Looper
import androidx.activity.c0
import app.actions.ViewModelActionFunction
import app.bridge.model.SignedIn
import app.support.ConsentType
import app.ui.screens.ViewModelFlagFunction
import app.ui.screens.VoiceActionFunction
import java.io.File
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.LocalBackendServer

@RunWith(RobolectricTestRunner::class)
class ConversationViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The file the settings store reads. The retry test overwrites it so the first load fails,
     * then deletes it so the next read succeeds.
     */
    private val settingsFile = File(context.filesDir, "datastore/user_settings.preferences_pb.preferences_pb")

    /**
     * Polls every 20 ms, idling the main looper each round so posted state updates are applied,
     * until done accepts the state or 30 seconds pass. It returns the last state either way, so a
     * timeout shows up as a failed assertion in the caller, not as an exception.
     */
    private fun ConversationViewModel.awaitState(done: (CallAssistantUiState) -> Boolean): CallAssistantUiState {
        // Sign-in also loads the membership, whose first Ktor calls take seconds under Robolectric.
        val end = System.currentTimeMillis() + 30_000
        while (!done(uiState.value) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return uiState.value
    }

    @Test
    fun startLoadsTheStoredSettingsAndOnboardingsEndIsStored() {
        val component = appComponent()
        // Consent is granted before the view model exists, so the very first settings load already
        // sees aiProcessing set.
        runBlocking { component.consentManager.get().requestConsent(ConsentType.AiProcessing, true) }
        val vm = conversationViewModel(component)
        val state = vm.awaitState { it.settingsLoaded }
        assertTrue(state.settingsLoaded)
        assertTrue(state.settings.consents.aiProcessing)
        assertFalse(state.settings.onboardingCompleted)
        assertNull(state.settingsLoadError)
        // The onboarding's onFinish (MainScreen's VoiceActionFunction index 25).
        VoiceActionFunction(vm, 25).invoke()
        assertTrue(vm.awaitState { it.settings.onboardingCompleted }.settings.onboardingCompleted)
    }

    @Test
    fun unreadableSettingsShowAnErrorAndRetryLoadsThemOnceReadable() {
        settingsFile.parentFile!!.mkdirs()
        // Four bytes the settings store cannot parse, so the first load fails and sets
        // settingsLoadError instead of settingsLoaded.
        settingsFile.writeBytes(byteArrayOf(0x7f, 0x7f, 0x7f, 0x7f))
        val vm = conversationViewModel()
        val failed = vm.awaitState { it.settingsLoadError != null }
        assertFalse(failed.settingsLoaded)
        assertEquals("Dina inställningar kunde inte läsas. Försök igen.", failed.settingsLoadError)
        // The loading view's retry button (MainScreen's c0 index 2).
        settingsFile.delete()
        c0(vm, 2).invoke()
        val loaded = vm.awaitState { it.settingsLoaded }
        assertTrue(loaded.settingsLoaded)
        assertNull(loaded.settingsLoadError)
    }

    @Test
    fun signUpFromTheSignInScreenSignsInAndLoadsThePresentationProfile() {
        val server = LocalBackendServer.start()
        try {
            val vm = conversationViewModel()
            // The sign-in screen's onEmailSignIn (ViewModelActionFunction index 4).
            ViewModelActionFunction(vm, 4).invoke("inte-en-adress", "hemligt123")
            assertEquals("Skriv en giltig e-postadress.", vm.awaitState { it.error != null }.error)
            // Its onEmailRegister (ViewModelFlagFunction index 0).
            val email = "karin.${UUID.randomUUID()}@example.se"
            ViewModelFlagFunction(vm, 0).invoke("Karin", email, "hemligt123")
            // Waiting for the presentation profile covers the whole chain: registration, sign-in
            // and the profile fetch that follows.
            val state = vm.awaitState { it.customerPresentationProfile.loaded }
            assertEquals(email, (state.firebaseAuthState as SignedIn).email)
            assertEquals(email, state.customerPresentationProfile.email)
            assertNull(state.customerPresentationProfile.loadError)
        } finally {
            server.stop()
        }
    }
}
