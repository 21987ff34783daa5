package app.voice3

import android.os.Looper
import androidx.activity.c0
import app.archive.EventLog
import app.casework.CallCaseRepository
import app.settings.flow.ConsentManager
import app.settings.flow.settingsStore
import app.support.ConsentType
import com.nortador.premium.data.local.AppDatabase
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConversationViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = AppDatabase.build(context)
    private val settingsFile = File(context.filesDir, "datastore/user_settings.preferences_pb.preferences_pb")

    @After
    fun close() = db.close()

    // Built as SwitchingViewModelProvider builds it from bindings 1, 13 and 28.
    private fun viewModel(manager: ConsentManager = ConsentManager(settingsStore(context), db.auditDao())) =
        ConversationViewModel(CallCaseRepository(db.callCaseDao(), db.auditDao()), manager, EventLog(context))

    private fun ConversationViewModel.awaitState(done: (CallAssistantUiState) -> Boolean): CallAssistantUiState {
        val end = System.currentTimeMillis() + 10_000
        while (!done(uiState.value) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return uiState.value
    }

    @Test
    fun startLoadsTheStoredSettings() {
        val manager = ConsentManager(settingsStore(context), db.auditDao())
        runBlocking { manager.requestConsent(ConsentType.AiProcessing, true) }
        val state = viewModel(manager).awaitState { it.settingsLoaded }
        assertTrue(state.settingsLoaded)
        assertTrue(state.settings.consents.aiProcessing)
        assertNull(state.settingsLoadError)
    }

    @Test
    fun unreadableSettingsShowAnErrorAndRetryLoadsThemOnceReadable() {
        settingsFile.parentFile!!.mkdirs()
        settingsFile.writeBytes(byteArrayOf(0x7f, 0x7f, 0x7f, 0x7f))
        val vm = viewModel()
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
}
