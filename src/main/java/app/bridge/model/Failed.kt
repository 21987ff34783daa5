/*
 * Auth state for a failure, carrying only a message string.
 */
package app.bridge.model

data class Failed(val safeMessage: String) : AuthState
