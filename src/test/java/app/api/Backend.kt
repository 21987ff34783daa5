package app.api

import android.app.Activity
import app.archive.FunctionDispatcher
import app.bridge.model.AuthGateway
import app.bridge.model.AuthState
import app.bridge.model.SignedIn
import app.bridge.model.SignedOut
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.engine.okhttp.OkHttpConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import server.LocalBackend
import java.util.Base64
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

/** A signed-in Firebase user until the sign-in stand-ins join AuthManager: its ID token is an unsigned JWT. */
internal class TestUser(val uid: String) : AuthGateway {
    override val authState = MutableStateFlow<AuthState>(SignedIn(uid, "$uid@example.se", null, true, false, null))
    val idToken = "e30." + Base64.getUrlEncoder().withoutPadding().encodeToString("""{"sub":"$uid","email":"$uid@example.se"}""".toByteArray()) + ".x"

    override suspend fun fetchIdToken(forceRefresh: Boolean) = idToken.takeIf { authState.value is SignedIn }
    override fun isFirebaseConfigured() = true
    override suspend fun signUp(displayName: String, email: String, password: String) = Unit
    override suspend fun signInWithEmail(email: String, password: String) = Unit
    override suspend fun signInWithGoogle(activity: Activity) = Unit
    override fun signOut() { authState.value = SignedOut }
}

/** The control-plane session as ServiceFactory bindings 6 to 8 build it (needs Robolectric for its preferences). */
internal fun sessions() = SessionRepository(SessionStore(RuntimeEnvironment.getApplication()), AuthClient(appHttpClient()), CoroutineScope(SupervisorJob()))
