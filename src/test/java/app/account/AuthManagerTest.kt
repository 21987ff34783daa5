/*
 * Exercises AuthManager end to end against a local backend started and stopped around each test.
 * The tests cover sign-up opening a session, sign-out followed by a wrong and then a right
 * password, validation before any state change, and sign-up while the server is down. Each manager
 * is built inside runBlocking, so its scope is the test's own.
 */
package app.account

import app.api.appOkHttpClient
import app.bridge.model.Failed
import app.bridge.model.SignedIn
import app.bridge.model.SignedOut
import kotlinx.coroutines.CoroutineScope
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
import server.LocalBackendServer
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class AuthManagerTest {
    private lateinit var server: LocalBackendServer
    /**
     * JUnit makes a new instance per test, so each test signs up with a fresh address that cannot
     * collide with an account made earlier.
     */
    private val email = "karin.${UUID.randomUUID()}@example.se"

    @Before fun start() { server = LocalBackendServer.start() }

    @After fun stop() = server.stop()

    // As ServiceFactory binding 10 builds it, with BackendClient as binding 11. The test's own
    // scope stands for the application scope, so the listener's syncs end with the test.
    private fun CoroutineScope.authManager() =
        AuthManager(RuntimeEnvironment.getApplication(), BackendClient(appOkHttpClient()), this)

    @Test
    fun signUpOpensTheBackendSession() = runBlocking {
        val auth = authManager()
        // The name is passed with surrounding spaces, and the assertion below expects it trimmed.
        auth.signUp(" Karin ", email, "hemligt123")
        val state = auth.authState.value as SignedIn
        assertEquals(email to "Karin", state.email to state.displayName)
        assertTrue(state.accountSessionReady)
        // A new account gets a session but no entitlement, which the status message separates.
        assertFalse(state.remoteEntitlementActive)
        assertEquals("Konto är bekräftat. Abonnemang kontrolleras separat.", state.statusMessage)
        // The local server knows the account by the ID token the manager hands the clients.
        assertEquals(email, BackendClient(appOkHttpClient()).renewSession(auth.fetchIdToken()!!).email)
        auth.signOut()
    }

    @Test
    fun signOutThenAWrongPasswordFails() = runBlocking {
        val auth = authManager()
        auth.signUp("", email, "hemligt123")
        auth.signOut()
        assertEquals(SignedOut, auth.authState.value)
        assertFalse(auth.isSignedIn())
        assertNull(auth.fetchIdToken(false))
        auth.signInWithEmail(email, "fel-lösenord")
        // A rejected sign-in ends as a Failed state rather than an exception, unlike the
        // validation errors in the next test.
        assertEquals(Failed("The password is invalid or the user does not have a password."), auth.authState.value)
        auth.signInWithEmail(email, "hemligt123")
        assertTrue((auth.authState.value as SignedIn).accountSessionReady)
        auth.signOut()
    }

    @Test
    fun emptyOrShortFieldsThrowBeforeAnythingChanges() = runBlocking {
        val auth = authManager()
        // Fixes the starting state at SignedOut, which the last assertion checks has not changed.
        auth.signOut()
        // Runs the call in its own runBlocking and casts whatever it threw, so a call that throws
        // nothing, or throws another type, fails at the cast.
        fun message(block: suspend () -> Unit) = runCatching { runBlocking { block() } }.exceptionOrNull()
            .let { (it as IllegalArgumentException).message }
        assertEquals("Skriv en giltig e-postadress.", message { auth.signInWithEmail("  ", "hemligt123") })
        assertEquals("Skriv lösenordet.", message { auth.signInWithEmail(email, " ") })
        assertEquals("Lösenordet behöver minst 8 tecken.", message { auth.signUp("Karin", email, "kort") })
        assertEquals(SignedOut, auth.authState.value)
    }

    @Test
    fun anUnreachableBackendLeavesTheUserSignedInButUnconfirmed() = runBlocking {
        // Stopping the server before the manager is built makes the backend unreachable, while the
        // account still ends up SignedIn.
        server.stop()
        val auth = authManager()
        auth.signUp("Karin", email, "hemligt123")
        val state = auth.authState.value as SignedIn
        assertFalse(state.accountSessionReady)
        assertEquals("Kontot kunde inte bekräftas just nu. Kontrollera internetanslutningen och försök igen.", state.statusMessage)
        auth.signOut()
    }
}
