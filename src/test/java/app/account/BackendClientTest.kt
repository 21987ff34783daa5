/*
 * Drives BackendClient directly with a token from a freshly signed-up AuthManager. One test walks
 * through a session, a profile update, a data export and an account erasure in that order. The
 * other checks that refused requests come back as exceptions whose message is the server's raw
 * error body.
 */
package app.account

import app.api.appOkHttpClient
import app.api.signedUp
import app.bridge.model.SignedIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.LocalBackendServer
import java.io.IOException

// Under Robolectric like the other client tests: OkHttp used outside the sandbox first breaks
// android.os.Build for the Robolectric tests that follow in the same JVM.
@RunWith(RobolectricTestRunner::class)
class BackendClientTest {
    private lateinit var server: LocalBackendServer

    @Before fun start() { server = LocalBackendServer.start() }

    @After fun stop() = server.stop()

    @Test
    fun sessionProfileExportAndErasure() = runBlocking {
        val auth = signedUp("gustav").first
        val token = auth.fetchIdToken()!!
        val client = BackendClient(appOkHttpClient())
        val session = client.openSession(token)
        assertEquals((auth.authState.value as SignedIn).email, session.email)
        assertFalse(session.entitlementActive)
        val updated = client.updateProfile(token, FirebaseProfileUpdate("Gustav", "Gustavs Bygg", "business"))
        // The business name is read back through a renewed session rather than from the update's
        // result.
        assertEquals("Gustavs Bygg", client.renewSession(token).businessName)
        assertEquals("business", updated.presentationMode)
        assertEquals("completed", client.requestDataExport(token).status)
        assertEquals("completed", client.requestAccountErasure(token).status)
        // After erasure the backend holds no profile for the account.
        assertEquals(null, client.renewSession(token).businessName)
    }

    @Test
    fun refusedRequestsCarryTheServersMessage() = runBlocking {
        val client = BackendClient(appOkHttpClient())
        // An empty token is refused, and the failure arrives as an IOException carrying the JSON
        // error body unchanged.
        val noToken = runCatching { client.openSession("") }.exceptionOrNull()
        assertEquals("{\"error\":{\"message\":\"Inloggning krävs.\"}}", (noToken as IOException).message)
        // An unknown presentation mode is rejected even though the token belongs to a valid
        // signed-in user.
        val badMode = runCatching { client.updateProfile(signedUp("hanna").first.fetchIdToken()!!, FirebaseProfileUpdate(null, null, "robot")) }.exceptionOrNull()
        assertEquals("{\"error\":{\"message\":\"Okänt presentationsläge.\"}}", badMode?.message)
    }
}
