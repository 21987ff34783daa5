/*
 * Clients read authState for the current sign-in and call fetchIdToken for each request. The
 * callers shown treat a null or blank token as no sign-in.
 */
package app.bridge.model

import android.app.Activity
import kotlinx.coroutines.flow.StateFlow

/**
 * The Firebase sign-in as the clients see it: the current state and the ID token that each
 * backend request carries as its Bearer token.
 */
interface AuthGateway {
    val authState: StateFlow<AuthState>

    /** The signed-in user's ID token, or null when no one is signed in. */
    suspend fun fetchIdToken(forceRefresh: Boolean = false): String?

    fun isFirebaseConfigured(): Boolean

    suspend fun signUp(displayName: String, email: String, password: String)

    suspend fun signInWithEmail(email: String, password: String)

    suspend fun signInWithGoogle(activity: Activity)

    fun signOut()
}
