/*
 * Merges Firebase Authentication and a backend account session into one observable AuthState
 * stream. Email sign-up, email sign-in and Google sign-in each set Loading, complete the Firebase
 * step, then call syncBackendSession. That method opens a backend session with an ID token and
 * publishes SignedIn with the session's entitlement. A Firebase auth-state listener registered in
 * init also publishes SignedIn or SignedOut, and it launches a sync on applicationScope when the
 * uid has no confirmed session yet. signedInUid is shared by the listener, the sync and signOut;
 * without a usable FirebaseAuth the state is UserSituationProfile.
 */
package app.account

import android.app.Activity
import android.content.Context
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.NoCredentialException
import app.bridge.model.AuthGateway
import app.bridge.model.AuthState
import app.bridge.model.Failed
import app.bridge.model.Idle
import app.bridge.model.Loading
import app.bridge.model.SignedIn
import app.bridge.model.SignedOut
import app.bridge.model.UserSituationProfile
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.UserProfileChangeRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

internal class AuthManager(
    private val context: Context,
    private val backendSessionClient: BackendClient,
    private val applicationScope: CoroutineScope,
) : AuthGateway {
    /**
     * Uid whose backend session last opened successfully. onFirebaseUserChanged compares against
     * it to set accountSessionReady and to decide whether to sync again; it is cleared on sign-out
     * and when no user is reported.
     */
    private var signedInUid: String? = null
    /**
     * Idle is only the initial value; init replaces it before construction finishes.
     */
    private val mutableAuthState = MutableStateFlow<AuthState>(Idle)

    override val authState: StateFlow<AuthState> = mutableAuthState.asStateFlow()

    /**
     * Created on first use, so the Credential Manager only exists once Google sign-in requests a
     * credential.
     */
    private val credentialManager: CredentialManager by lazy {
        CredentialManager.create(context)
    }
    /**
     * Null when the build has no Firebase keys or initialization throws. Every caller treats null
     * as "no account support" instead of crashing.
     */
    // The lazy property's getter would clash with getFirebaseAuth() below on the JVM.
    @get:JvmName("lazyFirebaseAuth")
    private val firebaseAuth: FirebaseAuth? by lazy {
        // Blank BuildConfig keys give null without touching FirebaseApp.
        if (!isFirebaseConfigured()) {
            null
        } else {
            runCatching {
                // Reuses the first already-initialized FirebaseApp and builds one from BuildConfig
                // only when none exists; runCatching turns any failure here into null.
                val app = FirebaseApp.getApps(context).firstOrNull() ?: FirebaseApp.initializeApp(
                    context,
                    FirebaseOptions.Builder()
                        .setApiKey(BuildConfig.FIREBASE_API_KEY)
                        .setApplicationId(BuildConfig.FIREBASE_APP_ID)
                        .setProjectId(BuildConfig.FIREBASE_PROJECT_ID)
                        .build(),
                )
                FirebaseAuth.getInstance(app)
            }.getOrNull()
        }
    }

    init {
        val auth = getFirebaseAuth()
        if (auth == null) {
            mutableAuthState.value = UserSituationProfile
        } else {
            // Publishes the current user synchronously, so authState is SignedIn or SignedOut
            // right after construction; every later listener call goes through the same method.
            onFirebaseUserChanged(auth.currentUser)
            auth.addAuthStateListener { firebaseAuth ->
                onFirebaseUserChanged(firebaseAuth.currentUser)
            }
        }
    }

    override suspend fun fetchIdToken(forceRefresh: Boolean): String? {
        val resolvedAuth = getFirebaseAuth() ?: return null
        val user = resolvedAuth.currentUser ?: return null
        val idToken = user.getIdToken(forceRefresh).await().token
        // The uid is read again after the await. If user A's token was requested but B signed in
        // meanwhile, this throws instead of returning A's token.
        val currentUid = getFirebaseAuth()?.currentUser?.uid
        if (currentUid != user.uid) {
            throw IllegalStateException("Kontot har ändrats. Försök igen.")
        }
        return idToken
    }

    /** VoiceSession sends no control-plane session token while a Firebase user is signed in. */
    fun isSignedIn(): Boolean = authState.value is SignedIn

    /**
     * All three keys must be non-blank; a whitespace-only value counts as missing.
     */
    override fun isFirebaseConfigured(): Boolean =
        BuildConfig.FIREBASE_API_KEY.isNotBlank() &&
            BuildConfig.FIREBASE_APP_ID.isNotBlank() &&
            BuildConfig.FIREBASE_PROJECT_ID.isNotBlank()

    private fun getFirebaseAuth(): FirebaseAuth? = firebaseAuth

    private suspend fun requestGoogleCredential(
        activity: Activity,
        filterAuthorized: Boolean,
    ): GetCredentialResponse {
        // True restricts the picker to accounts already authorized for this app and allows
        // auto-select; false shows every account without auto-select.
        val googleIdOption = GetGoogleIdOption.Builder()
            .setServerClientId(BuildConfig.GOOGLE_WEB_CLIENT_ID.trim())
            .setFilterByAuthorizedAccounts(filterAuthorized)
            .setAutoSelectEnabled(filterAuthorized)
            .build()
        val request = GetCredentialRequest(listOf(googleIdOption))
        return credentialManager.getCredential(activity, request)
    }

    override suspend fun signUp(displayName: String, email: String, password: String) {
        val resolvedAuth = requireFirebaseAuth()
        val normalizedEmail = email.trim()
        // Validation runs before Loading and outside the try, so a bad email throws to the caller
        // and leaves the state unchanged. Only an "@" is required: " a@b " trims to "a@b" and
        // passes.
        require(normalizedEmail.contains("@")) { "Skriv en giltig e-postadress." }
        // Counts characters, so exactly 8 passes.
        require(password.length >= 8) { "Lösenordet behöver minst 8 tecken." }
        mutableAuthState.value = Loading
        try {
            val result = resolvedAuth
                .createUserWithEmailAndPassword(normalizedEmail, password)
                .await()
            // A blank or whitespace-only name skips updateProfile. A longer name is cut to its
            // first 200 characters.
            val cleanName = displayName.trim().takeIf { it.isNotBlank() }
            val user = result.user
            if (cleanName != null && user != null) {
                user.updateProfile(
                    UserProfileChangeRequest.Builder()
                        .setDisplayName(cleanName.take(200))
                        .build(),
                ).await()
            }
            // forceRefresh is true so the token sent to the backend belongs to the account just
            // created.
            syncBackendSession(forceRefresh = true)
        } catch (throwable: Throwable) {
            // Any failure, including one from the profile update after the account already exists,
            // ends in Failed.
            mutableAuthState.value = Failed(throwable.toErrorMessage("Kunde inte skapa kontot."))
        }
    }

    private fun requireFirebaseAuth(): FirebaseAuth {
        check(isFirebaseConfigured()) { "Firebase är inte konfigurerat i denna build." }
        // Distinguishes missing keys from a Firebase start that failed; both throw to the caller
        // before any state change.
        return getFirebaseAuth() ?: error("Firebase kunde inte startas.")
    }

    override suspend fun signInWithEmail(email: String, password: String) {
        val resolvedAuth = requireFirebaseAuth()
        val normalizedEmail = email.trim()
        require(normalizedEmail.contains("@")) { "Skriv en giltig e-postadress." }
        require(password.isNotBlank()) { "Skriv lösenordet." }
        mutableAuthState.value = Loading
        try {
            resolvedAuth.signInWithEmailAndPassword(normalizedEmail, password).await()
            syncBackendSession(forceRefresh = true)
        } catch (throwable: Throwable) {
            mutableAuthState.value = Failed(throwable.toErrorMessage("Kunde inte logga in."))
        }
    }

    override suspend fun signInWithGoogle(activity: Activity) {
        val resolvedAuth = requireFirebaseAuth()
        val clientId = BuildConfig.GOOGLE_WEB_CLIENT_ID.trim()
        require(clientId.isNotBlank()) { "Google-inloggning saknar web client id." }
        mutableAuthState.value = Loading
        try {
            // Only NoCredentialException triggers the unfiltered second request. Cancellation and
            // other errors go to the outer catch.
            val response = try {
                requestGoogleCredential(activity, filterAuthorized = true)
            } catch (_: NoCredentialException) {
                // No previously authorized account: offer every Google account on the device.
                requestGoogleCredential(activity, filterAuthorized = false)
            }
            // A credential that is not a CustomCredential raises IllegalStateException, whose
            // message toErrorMessage shows unchanged.
            val customCredential = response.credential as? CustomCredential
                ?: error("Google-kontot kunde inte läsas.")
            check(customCredential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                "Fel typ av Google-inloggning."
            }
            val idToken = GoogleIdTokenCredential
                .createFrom(customCredential.data)
                .idToken
            // Built from the Google ID token alone; the access token argument is null.
            val credential = GoogleAuthProvider.getCredential(idToken, null)
            resolvedAuth.signInWithCredential(credential).await()
            syncBackendSession(forceRefresh = true)
        } catch (throwable: Throwable) {
            mutableAuthState.value = Failed(throwable.toErrorMessage("Google-inloggningen avbröts."))
        }
    }

    override fun signOut() {
        getFirebaseAuth()?.signOut()
        signedInUid = null
        // The choice depends only on the BuildConfig keys. If the keys exist but Firebase failed
        // to start, this publishes SignedOut, while init published UserSituationProfile.
        mutableAuthState.value = if (isFirebaseConfigured()) SignedOut else UserSituationProfile
    }

    private suspend fun syncBackendSession(forceRefresh: Boolean) {
        // Without Firebase or a current user this returns silently and leaves the state as it was.
        val resolvedAuth = getFirebaseAuth() ?: return
        val user = resolvedAuth.currentUser ?: return
        val uid = user.uid
        // A null result from confirmLogin publishes nothing.
        val outcome = confirmLogin(
            uid = uid,
            currentUidProvider = { getFirebaseAuth()?.currentUser?.uid },
            idTokenProvider = { user.getIdToken(forceRefresh).await().token },
            openSession = backendSessionClient::openSession,
        ) ?: return
        // Drop the outcome if another account signed in meanwhile.
        val currentUid = getFirebaseAuth()?.currentUser?.uid
        // Drops a result for an account that is no longer current, so a late reply cannot
        // overwrite the newer user's state.
        if (currentUid != user.uid) return
        // Success records the uid, so later listener calls for the same user mark the session
        // ready and skip another sync.
        outcome.onSuccess { session ->
            signedInUid = user.uid
            mutableAuthState.value = SignedIn(
                uid = user.uid,
                email = user.email,
                displayName = user.displayName,
                statusMessage = if (session.entitlementActive) {
                    "Konto och abonnemang är bekräftade."
                } else {
                    "Konto är bekräftat. Abonnemang kontrolleras separat."
                },
                accountSessionReady = true,
                remoteEntitlementActive = session.entitlementActive,
            )
        }
        // Failure still publishes SignedIn, but with accountSessionReady false and signedInUid
        // untouched, so the next listener call for this user launches a retry.
        outcome.onFailure {
            mutableAuthState.value = SignedIn(
                uid = user.uid,
                email = user.email,
                displayName = user.displayName,
                statusMessage = "Kontot kunde inte bekräftas just nu. Kontrollera internetanslutningen och försök igen.",
                accountSessionReady = false,
                remoteEntitlementActive = false,
            )
        }
    }

    private companion object {
        /**
         * Maps errors to user-facing text. Cancellation gets a fixed message. Argument and state
         * errors from require, check and error keep their message as is. Any other blank message
         * falls back, and a 300-character message is cut to 180.
         */
        fun Throwable.toErrorMessage(fallback: String): String = when (this) {
            is GetCredentialCancellationException -> "Inloggningen avbröts."
            is IllegalArgumentException -> message ?: fallback
            is IllegalStateException -> message ?: fallback
            else -> message?.takeIf { it.isNotBlank() }?.take(180) ?: fallback
        }
    }

    private fun onFirebaseUserChanged(user: FirebaseUser?) {
        if (user == null) {
            signedInUid = null
            mutableAuthState.value = SignedOut
            return
        }
        // Published at once, before any backend call. The session counts as ready only when this
        // uid already synced successfully, and the entitlement is false until a sync reports it.
        mutableAuthState.value = SignedIn(
            uid = user.uid,
            email = user.email,
            displayName = user.displayName,
            statusMessage = null,
            accountSessionReady = signedInUid == user.uid,
            remoteEntitlementActive = false,
        )
        if (signedInUid != user.uid) {
            // The listener cannot suspend, so the sync runs as a coroutine on applicationScope.
            applicationScope.launch {
                syncBackendSession(forceRefresh = false)
            }
        }
    }
}
