/*
 * Tests DocumentViewModel's upload guards and its refusal to act without a signed-in owner. An
 * AuthManager and DocumentApi are wired as in the app and talk to LocalBackendServer. Each test
 * builds fresh view models. The main looper is idled after construction so that any work posted at
 * start has run before the checks.
 */
package app.voice3

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.account.AuthManager
import app.account.BackendClient
import app.api.DocumentApi
import app.api.appHttpClient
import app.api.appOkHttpClient
import app.support.SupportDocument
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.LocalBackendServer

@RunWith(RobolectricTestRunner::class)
class DocumentViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Scope handed to every AuthManager built here. It is cancelled after each test so their
     * background work does not outlive the server.
     */
    private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private lateinit var server: LocalBackendServer

    @Before fun start() { server = LocalBackendServer.start() }

    @After
    fun stop() {
        appScope.cancel()
        server.stop()
    }

    // Built as SwitchingViewModelProvider case 2 builds it from bindings 46 and 10.
    private fun viewModel(): DocumentViewModel {
        val auth = AuthManager(context, BackendClient(appOkHttpClient()), appScope)
        return DocumentViewModel(DocumentApi(appHttpClient(), auth), auth, SavedStateHandle())
    }

    @Test
    fun aTooLargeOrUnacceptedDocumentIsRefusedWithTheReason() {
        val vm = viewModel()
        shadowOf(Looper.getMainLooper()).idle()
        // 4_194_305 is one byte over 4 × 1024 × 1024 = 4_194_304, so the size limit alone rejects
        // this upload. The refusal is immediate, leaving busy false.
        vm.uploadDocument("Hyresavtal", null, "application/pdf", ByteArray(4_194_305), true)
        assertEquals("Ange dokumentnamn, välj en fil på högst 4 MB och godkänn lagringen.", vm.uiState.value.error)
        assertFalse(vm.uiState.value.busy)
        val other = viewModel()
        // A one-byte file fails only on the storage flag being false, and it must give the same
        // message as the oversized one.
        other.uploadDocument("Hyresavtal", null, "application/pdf", byteArrayOf(1), false)
        assertEquals(vm.uiState.value.error, other.uiState.value.error)
    }

    @Test
    fun withNoSignedInOwnerNothingIsUploadedOrOpened() = runBlocking {
        val vm = viewModel()
        shadowOf(Looper.getMainLooper()).idle()
        // A valid document before any owner and case are bound starts no upload and shows no error.
        vm.uploadDocument("Hyresavtal", "Bilaga", "application/pdf", "%PDF-1.4".toByteArray(), true)
        assertFalse(vm.uiState.value.busy)
        assertNull(vm.uiState.value.error)
        // loadDocument is expected to throw IllegalArgumentException for this document while no
        // owner is bound.
        val doc = SupportDocument("d", "c", "s", 1, "0".repeat(64), 1, "application/pdf", "Brev", "2026-01-01T00:00:00Z")
        assertTrue(runCatching { vm.loadDocument(doc) }.exceptionOrNull() is IllegalArgumentException)
    }
}
