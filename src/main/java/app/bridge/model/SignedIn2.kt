/*
 * Signed-in state holding a session, whose toString prints SignedIn rather than the class name
 * SignedIn2.
 */
package app.bridge.model

data class SignedIn2(val session: Session) : AuthState2 {
    override fun toString(): String = "SignedIn(session=$session)"
}
