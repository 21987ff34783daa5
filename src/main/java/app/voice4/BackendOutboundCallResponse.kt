package app.voice4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Answer to POST /telephony/calls/outbound. */
@Serializable
data class BackendOutboundCallResponse(
    @SerialName("call_id")
    val callId: String,
    val provider: String,
    @SerialName("provider_call_id")
    val providerCallId: String? = null,
    val state: String,
    @SerialName("dry_run")
    val dryRun: Boolean,
    @SerialName("safe_message")
    val safeMessage: String,
)
