// Stand-in for Firebase Authentication, which is not served here. Accounts live in this process:
// sign-up creates one, sign-in checks its password, and a signed-in user gets an ID token, an
// unsigned JWT whose payload names the user (the local backend reads it). Failures carry the
// service's own kind of message.
package com.google.firebase.auth

import com.google.android.gms.tasks.CompletedTask
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import java.util.Base64
import java.util.UUID

class FirebaseAuth private constructor() {
    private class Account(val uid: String, val email: String, val password: String, var displayName: String?)

    private val accounts = mutableMapOf<String, Account>()
    private val listeners = mutableListOf<AuthStateListener>()

    var currentUser: FirebaseUser? = null
        private set

    fun interface AuthStateListener {
        fun onAuthStateChanged(auth: FirebaseAuth)
    }

    fun addAuthStateListener(listener: AuthStateListener) {
        synchronized(this) { listeners.add(listener) }
        // The first call comes at once on the calling thread, while Firebase makes it, and the
        // later ones, on the main thread.
        listener.onAuthStateChanged(this)
    }

    /**
     * The returned task is already complete, while Firebase's completes only after the service
     * answers.
     */
    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> = CompletedTask.of {
        requireFields(email, password)
        if (password.length < 6) throw FirebaseAuthException("The given password is invalid. [ Password should be at least 6 characters ]")
        val account = synchronized(this) {
            if (accounts.containsKey(email.lowercase())) {
                throw FirebaseAuthException("The email address is already in use by another account.")
            }
            Account(UUID.randomUUID().toString().replace("-", "").take(28), email, password, null)
                .also { accounts[email.lowercase()] = it }
        }
        AuthResult(signIn(account))
    }

    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> = CompletedTask.of {
        requireFields(email, password)
        val account = synchronized(this) { accounts[email.lowercase()] }
            ?: throw FirebaseAuthException("There is no user record corresponding to this identifier. The user may have been deleted.")
        if (account.password != password) {
            throw FirebaseAuthException("The password is invalid or the user does not have a password.")
        }
        AuthResult(signIn(account))
    }

    /** Google credentials come only from a device with Google accounts, which this machine has none of. */
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> = CompletedTask.of {
        throw FirebaseAuthException("The supplied auth credential is malformed or has expired.")
    }

    fun signOut() {
        currentUser = null
        notifyListeners()
    }

    private fun requireFields(email: String, password: String) {
        // A blank field fails the returned task here, while Firebase's sign-up and sign-in throw
        // this IllegalArgumentException from the call itself.
        if (email.isBlank() || password.isBlank()) {
            throw IllegalArgumentException("Given String is empty or null")
        }
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) {
            throw FirebaseAuthException("The email address is badly formatted.")
        }
    }

    private fun signIn(account: Account): FirebaseUser {
        val user = FirebaseUser(account.uid, account.email, account.displayName) { name -> account.displayName = name }
        currentUser = user
        notifyListeners()
        return user
    }

    private fun notifyListeners() {
        synchronized(this) { listeners.toList() }.forEach { it.onAuthStateChanged(this) }
    }

    companion object {
        private val instances = mutableMapOf<FirebaseApp, FirebaseAuth>()

        @JvmStatic
        @Synchronized
        fun getInstance(app: FirebaseApp): FirebaseAuth = instances.getOrPut(app) { FirebaseAuth() }
    }
}

class FirebaseUser internal constructor(
    val uid: String,
    val email: String?,
    displayName: String?,
    private val saveName: (String?) -> Unit,
) {
    var displayName: String? = displayName
        private set

    /**
     * forceRefresh is ignored and every call builds a new token, while Firebase reuses a cached
     * one until it nears expiry unless refresh is forced.
     */
    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> = CompletedTask.of {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val header = encoder.encodeToString("""{"alg":"none","typ":"JWT"}""".toByteArray())
        val now = System.currentTimeMillis() / 1000
        val payload = encoder.encodeToString(
            """{"sub":"$uid","email":"${email.orEmpty()}","iat":$now,"exp":${now + 3600}}""".toByteArray(),
        )
        GetTokenResult("$header.$payload.")
    }

    fun updateProfile(request: UserProfileChangeRequest): Task<Void?> = CompletedTask.of {
        displayName = request.displayName
        saveName(request.displayName)
        null
    }
}

class AuthResult(val user: FirebaseUser?)

class GetTokenResult(val token: String?)

class FirebaseAuthException(message: String) : Exception(message)

class UserProfileChangeRequest private constructor(val displayName: String?) {
    class Builder {
        private var displayName: String? = null
        fun setDisplayName(displayName: String?) = apply { this.displayName = displayName }
        fun build() = UserProfileChangeRequest(displayName)
    }
}

class AuthCredential internal constructor()

object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?) = AuthCredential()
}
