/*
 * Plain, non-serializable record of one provider adapter's setup state and user-facing guidance.
 */
package app.voice4

data class ProviderAdapterStatus(
    val id: String,
    val displayName: String,
    val role: String,
    val configured: Boolean,
    val degradedModeAvailable: Boolean = true,
    val safeUserMessage: String,
    val nextStep: String
)
