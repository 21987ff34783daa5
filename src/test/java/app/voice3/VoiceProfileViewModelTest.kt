/*
 * Checks that VoiceProfileViewModel lists the signed-in user's support cases from
 * LocalBackendServer and clears them on sign-out. Each test signs up a new user through the shared
 * AuthManager and creates a case directly with CaseApiClient. It then builds the view model over
 * that same AuthManager, so the view model takes its owner from the auth state. Owner binding and
 * loading are asynchronous, so checks wait through awaitState.
 */
package app.voice3

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.account.AuthManager
import app.account.BackendClient
import app.api.CaseApiClient
import app.api.appHttpClient
import app.api.appOkHttpClient
import app.support.SupportCaseCreate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.LocalBackendServer
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class VoiceProfileViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Scope for the AuthManager. It is cancelled after each test so background auth work stops
     * before the server does.
     */
    private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private lateinit var server: LocalBackendServer
    /**
     * Rebuilt before each test and shared by sign-up, case creation and the view model, so all
     * three see one session.
     */
    private lateinit var auth: AuthManager

    @Before
    fun start() {
        server = LocalBackendServer.start()
        auth = AuthManager(context, BackendClient(appOkHttpClient()), appScope)
    }

    @After
    fun stop() {
        appScope.cancel()
        server.stop()
    }

    // Built as SwitchingViewModelProvider case 3 builds it from bindings 45 and 10.
    private fun viewModel() = VoiceProfileViewModel(CaseApiClient(appHttpClient(), auth), auth, SavedStateHandle())

    /**
     * Polls up to 30 seconds in 20 ms steps, idling the main looper each time, and returns the
     * last state so a timeout ends in a failed assertion.
     */
    private fun VoiceProfileViewModel.awaitState(done: (SupportCasesUiState) -> Boolean): SupportCasesUiState {
        val end = System.currentTimeMillis() + 30_000
        while (!done(state.value) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return state.value
    }

    @Test
    fun reloadListsTheSignedInUsersCases() {
        runBlocking { auth.signUp("Karin", "karin.${UUID.randomUUID()}@example.se", "hemligt123") }
        // signUp leaves the manager signed in; otherwise this cast would throw before any
        // assertion runs.
        val uid = (auth.authState.value as app.bridge.model.SignedIn).uid
        val created = runBlocking {
            CaseApiClient(appHttpClient(), auth).createCase(uid, SupportCaseCreate(UUID.randomUUID().toString(), "Hyra", "Höjd hyra"))
        }
        val vm = viewModel()
        // The owner is bound from the auth state asynchronously, so reload is called only after
        // ownerUid appears, giving it an owner to load for.
        assertEquals(uid, vm.awaitState { it.ownerUid != null }.ownerUid)
        vm.reload(false)
        // Requiring a non-empty list that is no longer busy makes sure the load has finished
        // before the list and the error are compared.
        val loaded = vm.awaitState { it.cases.isNotEmpty() && !it.busy }
        // The new user owns only the case created above, so the list is exactly that one id.
        assertEquals(listOf(created.id), loaded.cases.map { it.id })
        assertNull(loaded.error)
        auth.signOut()
    }

    @Test
    fun signingOutClearsTheCasesAndAReloadThenDoesNothing() {
        runBlocking { auth.signUp("Erik", "erik.${UUID.randomUUID()}@example.se", "hemligt123") }
        val uid = (auth.authState.value as app.bridge.model.SignedIn).uid
        runBlocking { CaseApiClient(appHttpClient(), auth).createCase(uid, SupportCaseCreate(UUID.randomUUID().toString(), "Skatt", "")) }
        val vm = viewModel()
        vm.awaitState { it.ownerUid != null }
        vm.reload(false)
        vm.awaitState { it.cases.isNotEmpty() && !it.busy }
        auth.signOut()
        // Sign-out reaches the view model through the auth state, clearing ownerUid and, as
        // asserted, the case list.
        val reset = vm.awaitState { it.ownerUid == null }
        assertEquals(emptyList<Any>(), reset.cases)
        // With no owner, reload is expected to start nothing: after idling, busy is still false
        // and the list still empty.
        vm.reload(false)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(vm.state.value.busy)
        assertEquals(emptyList<Any>(), vm.state.value.cases)
    }
}
