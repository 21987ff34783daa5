package app.api

import app.bridge.model.AuthSignedIn
import app.bridge.model.LoggedOutState
import app.bridge.model.SessionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SessionRepository(
    private val store: SessionStore,
    private val authClient: AuthClient,
    private val applicationScope: CoroutineScope,
) {
    private val refreshMutex = Mutex()

    /**
     * The initial value comes from the stored session synchronously, so collectors see the
     * signed-in state before the init collector starts.
     */
    private val _sessionState = MutableStateFlow<SessionState>(
        store.sessionFlow.value?.let(::AuthSignedIn)
        ?: LoggedOutState
    )
    val sessionFlow: StateFlow<SessionState> = _sessionState.asStateFlow()

    // The view models read and set the control-plane state under this name.
    val authState: MutableStateFlow<SessionState> get() = _sessionState

    init {
        // Mirrors every store change, including clears made outside this class, for as long as the
        // application scope lives.
        applicationScope.launch {
            store.sessionFlow.collect { session ->
                _sessionState.value = session?.let(::AuthSignedIn) ?: LoggedOutState
            }
        }
    }

    /**
     * Throws IllegalStateException when there is no session or the refresh fails.
     */
    suspend fun requireAccessToken(): String =
        fetchAccessToken() ?: error("Inloggning mot kontrolplanet krävs.")

    suspend fun fetchAccessToken(): String? {
        val current = store.sessionFlow.value ?: return null
        // Tokens expiring within the next 30 seconds are refreshed early.
        if (System.currentTimeMillis() < current.expiresAtMillis - 30_000) {
            return current.accessToken
        }

        // One refresh runs at a time, so concurrent callers never exchange the same refresh token
        // twice.
        return refreshMutex.withLock {
            // Another caller may have refreshed the session while this one waited for the lock.
            val latest = store.sessionFlow.value ?: return null
            if (System.currentTimeMillis() < latest.expiresAtMillis - 30_000) {
                return latest.accessToken
            }

            // Only the control plane's refusal signs the user out; a network or server error, or a
            // cancellation, is thrown and the session is kept for the next try.
            val refreshed = try {
                authClient.exchangeToken(latest.refreshToken)
            } catch (e: ApiException) {
                if (e.status >= 500) throw e
                null
            }
            if (refreshed != null) {
                store.saveSession(refreshed)
                _sessionState.value = AuthSignedIn(refreshed)
                refreshed.accessToken
            } else {
                store.clearSession()
                _sessionState.value = LoggedOutState
                null
            }
        }
    }

    /** The voice backend's session token: the control-plane access token, or null when logged out. */
    suspend fun currentSessionToken(): String? = fetchAccessToken()

    suspend fun clearSession() {
        val current = store.sessionFlow.value
        // Revocation runs before the local clear; if it throws, the stored session stays in place.
        current?.refreshToken?.let { token ->
            authClient.revokeToken(token)
        }
        store.clearSession()
        _sessionState.value = LoggedOutState
    }
}
