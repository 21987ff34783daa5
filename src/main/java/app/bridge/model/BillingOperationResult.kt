/*
 * Outcome of a billing operation as a success flag and a message.
 */
package app.bridge.model

data class BillingOperationResult(
    val success: Boolean,
    val safeMessage: String,
)
