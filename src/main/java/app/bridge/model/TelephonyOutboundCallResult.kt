/*
 * Outcome record for an outbound call, with an optional provider call id and a dry-run flag.
 */
package app.bridge.model

data class TelephonyOutboundCallResult(
    val callId: String,
    val provider: String,
    val providerCallId: String?,
    val state: String,
    val dryRun: Boolean,
    val safeMessage: String
)
