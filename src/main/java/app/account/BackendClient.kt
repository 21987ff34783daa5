/*
 * Each public method builds a request object from the token, this client and any payload. It
 * treats that object as a suspend block and runs it on the IO dispatcher, returning the decoded
 * session or privacy job. The request objects receive this client, whose httpClient, lazyApi and
 * jsonMediaType are public fields.
 */
package app.account

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient

/**
 * The account backend: the Firebase-backed session, the profile and the privacy requests. Each
 * request is a blocking OkHttp call in its own request class, so it runs on the IO dispatcher.
 */
class BackendClient(@JvmField val httpClient: OkHttpClient) {
    /** Unknown response keys are ignored, so extra server fields do not break decoding. */
    @JvmField
    val lazyApi: Json = Json { ignoreUnknownKeys = true }

    /** Confirms the signed-in Firebase user at the backend and returns its session. */
    suspend fun openSession(idToken: String): FirebaseBackendSession =
        withContext(Dispatchers.IO, FirebaseSessionRequest(idToken, this, null).asBlock())

    /** The profile screen reloads the session the same way sign-in opens it. */
    suspend fun renewSession(idToken: String): FirebaseBackendSession = openSession(idToken)

    /**
     * The backend answers a profile change with a full session, decoded as the same
     * FirebaseBackendSession that sign-in returns.
     */
    suspend fun updateProfile(idToken: String, profile: FirebaseProfileUpdate): FirebaseBackendSession =
        withContext(Dispatchers.IO, ProfileUpdateRequest(idToken, this, profile, null).asBlock())

    /**
     * Export and erasure return the same privacy-job shape and differ only in the request class
     * used.
     */
    suspend fun requestDataExport(idToken: String): FirebasePrivacyJob =
        withContext(Dispatchers.IO, ExportRequest(idToken, this, null).asBlock())

    suspend fun requestAccountErasure(idToken: String): FirebasePrivacyJob =
        withContext(Dispatchers.IO, ErasureRequest(idToken, this, null).asBlock())

    companion object {
        @JvmField
        val jsonMediaType: MediaType = "application/json; charset=utf-8".toMediaType()

        // The request classes are compiled suspend lambdas of arity 2 (scope, continuation).
        @Suppress("UNCHECKED_CAST")
        private fun <T> Any.asBlock() = this as suspend CoroutineScope.() -> T
    }
}
