/*
 * Compile-time base URLs for the main backend and for the conversation backend, the latter with a
 * /v1 path.
 */
package app.voice4

/** Backend bases; the hosts are placeholders that the local backend setting points at this machine. */
object BuildConfig {
    const val BACKEND_BASE_URL = "https://backend.example"
    const val VOXA_CONVERSATION_BACKEND_URL = "https://voice-backend.example/v1"
}
