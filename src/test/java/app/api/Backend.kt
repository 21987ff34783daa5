/*
 * Collects test helpers that reach shared dependencies through appComponent(), so tests use the
 * same HTTP clients, backend client and session repository as the app.
 */
package app.api

import app.account.AuthManager
import app.bridge.model.SignedIn
import app.voice3.appComponent
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import java.util.UUID

/** The app component's Ktor client (ServiceFactory binding 5). */
internal fun appHttpClient() = appComponent().httpClient.get()

/** The app component's OkHttp client (binding 12), which sends the clients' calls to the local server. */
internal fun appOkHttpClient() = appComponent().okHttpClient.get()

/**
 * AuthManager as ServiceFactory binding 10 builds it, on the component's BackendClient, signed up through
 * its own call against the local server, with its uid. The email is fresh: a sign-in on the Firebase
 * stand-in stays across tests. Its scope ends with the sign-up, so no later sync outlives the test.
 */
internal fun signedUp(name: String): Pair<AuthManager, String> = runBlocking {
    // runBlocking's scope becomes the manager's scope, so anything the manager launches there must
    // finish before signedUp returns.
    val auth = AuthManager(RuntimeEnvironment.getApplication(), appComponent().backendClient.get(), this)
    auth.signUp(name, "$name.${UUID.randomUUID()}@example.se", "hemligt123")
    // The cast fails if sign-up did not end in a SignedIn state.
    auth to (auth.authState.value as SignedIn).uid
}

/** The app component's control-plane session (ServiceFactory bindings 6 to 8). */
internal fun sessions() = appComponent().sessionRepository.get()
