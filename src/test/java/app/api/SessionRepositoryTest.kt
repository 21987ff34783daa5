/*
 * Checks SessionRepository against the local backend server. A session close to expiry gets a new
 * access token, which SessionStore keeps. Clearing the session revokes its refresh token. A
 * refresh the server refuses signs the user out and empties the store. A refresh that cannot reach
 * the server fails while the stored session stays. Each test starts its own server and builds a
 * new store and repository.
 */
package app.api

import app.bridge.model.LoggedOutState
import app.bridge.model.Session
import app.bridge.model.SignedIn2
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import keystore.AndroidKeyStoreStandIn
import server.LocalBackendServer

@RunWith(RobolectricTestRunner::class)
class SessionRepositoryTest {
    // Started per test: under Robolectric a class-level start would run before Android is set up.
    private lateinit var server: LocalBackendServer

    @Before fun start() {
        AndroidKeyStoreStandIn.install()
        server = LocalBackendServer.start()
    }

    @After fun stop() = server.stop()

    @Test
    fun anExpiringSessionIsRefreshedAndSignOutRevokesIt() = runBlocking {
        // Only signInControlPlane makes the server issue a refresh token. The session built around
        // it expires 10 s ahead, inside the 30 s window, so the first token request must refresh.
        val refresh = server.signInControlPlane("ida", "ida@example.se", "Ida", "admin", "t1", "Idas firma")
        val store = SessionStore(RuntimeEnvironment.getApplication())
        store.saveSession(Session("old", refresh, System.currentTimeMillis() + 10_000, "ida", "ida@example.se", "Ida", "admin", "t1", "Idas firma"))
        val sessions = SessionRepository(store, AuthClient(appHttpClient()), kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.SupervisorJob()))

        // Within 30 s of expiry the token is exchanged; the new session is kept, encrypted.
        val access = sessions.currentSessionToken()
        assertNotEquals("old", access)
        val renewed = (sessions.sessionFlow.value as SignedIn2).session
        assertEquals(access, renewed.accessToken)
        assertEquals("Idas firma", renewed.orgName)
        // The server grants access tokens for 3,600,000 ms, so an expiry more than 3,000,000 ms
        // ahead can only come from the new grant.
        assertTrue(renewed.expiresAtMillis > System.currentTimeMillis() + 3_000_000)
        // A second SessionStore on the same application reads the renewed session, so it was
        // written to storage and not only to the repository's flow.
        assertEquals(renewed, SessionStore(RuntimeEnvironment.getApplication()).sessionFlow.value)

        sessions.clearSession()
        assertEquals(LoggedOutState, sessions.sessionFlow.value)
        // The refresh token was revoked at the control plane, so it can no longer be exchanged.
        assertNull(runCatching { AuthClient(appHttpClient()).exchangeToken(renewed.refreshToken) }.getOrNull())
    }

    @Test
    fun aRejectedRefreshSignsOut() = runBlocking {
        val store = SessionStore(RuntimeEnvironment.getApplication())
        // Expiry 0 has already passed and the server never issued "rt_unknown", so the refresh
        // grant is refused with 401.
        store.saveSession(Session("old", "rt_unknown", 0, "jon", "jon@example.se", null, "member", "t", ""))
        val sessions = SessionRepository(store, AuthClient(appHttpClient()), kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.SupervisorJob()))
        assertNull(sessions.fetchAccessToken())
        assertEquals(LoggedOutState, sessions.sessionFlow.value)
        assertNull(store.sessionFlow.value)
    }

    @Test
    fun aRefreshThatCannotReachTheControlPlaneKeepsTheSession() = runBlocking {
        val store = SessionStore(RuntimeEnvironment.getApplication())
        val session = Session("old", "rt_kept", 0, "jon", "jon@example.se", null, "member", "t", "")
        store.saveSession(session)
        val sessions = SessionRepository(store, AuthClient(appHttpClient()), kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.SupervisorJob()))
        // With the server stopped, the refresh cannot connect, which differs from being refused.
        server.stop()
        assertTrue(runCatching { sessions.fetchAccessToken() }.isFailure)
        assertEquals(session, store.sessionFlow.value)
    }
}
