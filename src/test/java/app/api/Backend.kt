package app.api

import app.account.AuthManager
import app.account.BackendClient
import app.archive.FunctionDispatcher
import app.bridge.model.SignedIn
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.engine.okhttp.OkHttpConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import server.LocalBackend
import java.util.UUID
import java.util.concurrent.TimeUnit

/** The Ktor client as ServiceFactory binding 5 builds it (the cast is what that line needs to compile). */
@Suppress("UNCHECKED_CAST")
internal fun appHttpClient() = HttpClient(OkHttp, FunctionDispatcher(3) as HttpClientConfig<OkHttpConfig>.() -> Unit)

/** The OkHttp client as ServiceFactory binding 12 builds it, with the local-backend interceptor added. */
internal fun appOkHttpClient(): OkHttpClient = OkHttpClient.Builder()
    .connectTimeout(30, TimeUnit.SECONDS)
    .readTimeout(60, TimeUnit.SECONDS)
    .writeTimeout(60, TimeUnit.SECONDS)
    .retryOnConnectionFailure(true)
    .addInterceptor(LocalBackend)
    .build()

/**
 * AuthManager as ServiceFactory binding 10 builds it (BackendClient as binding 11), signed up through
 * its own call against the local server, with its uid. The email is fresh: a sign-in on the Firebase
 * stand-in stays across tests. Its scope ends with the sign-up, so no later sync outlives the test.
 */
internal fun signedUp(name: String): Pair<AuthManager, String> = runBlocking {
    val auth = AuthManager(RuntimeEnvironment.getApplication(), BackendClient(appOkHttpClient()), this)
    auth.signUp(name, "$name.${UUID.randomUUID()}@example.se", "hemligt123")
    auth to (auth.authState.value as SignedIn).uid
}

/** The control-plane session as ServiceFactory bindings 6 to 8 build it (needs Robolectric for its preferences). */
internal fun sessions() = SessionRepository(SessionStore(RuntimeEnvironment.getApplication()), AuthClient(appHttpClient()), CoroutineScope(SupervisorJob()))
