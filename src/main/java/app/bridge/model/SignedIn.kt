/*
 * Signed-in auth state with user id, optional email and name, and session and entitlement flags.
 */
package app.bridge.model

data class SignedIn(
    val uid: String,
    val email: String?,
    val displayName: String?,
    val accountSessionReady: Boolean,
    val remoteEntitlementActive: Boolean,
    val statusMessage: String?,
) : AuthState
