/*
 * Kept apart from the Firebase AuthState. VoxaApiClient looks for a SignedIn2 session here first
 * and falls back to the Firebase state.
 */
package app.bridge.model

/** Control-plane sign-in state: [SignedIn2] with its session, or [LoggedOutState]. */
sealed interface AuthState2

object LoggedOutState : AuthState2

// SessionRepository names the control-plane state and its signed-in case under these names.
typealias SessionState = AuthState2
typealias AuthSignedIn = SignedIn2
// The call assistant state names it so.
typealias ControlPlaneAuthState = AuthState2
