/*
 * The interface is sealed, so an exhaustive when over AuthState must cover each of its subtypes,
 * including the four objects below.
 */
package app.bridge.model

/** Firebase sign-in state: [SignedIn], [Failed] or one of the objects below. */
sealed interface AuthState

object Idle : AuthState

object Loading : AuthState

object SignedOut : AuthState

/** The build has no Firebase keys, so the app runs without an account. */
object UserSituationProfile : AuthState
