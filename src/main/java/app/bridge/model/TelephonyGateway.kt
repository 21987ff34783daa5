/*
 * One suspending call turns an outbound request into its result.
 */
package app.bridge.model

/** Starts an outbound AI phone call through the telephony backend. */
interface TelephonyGateway {
    suspend fun startOutboundCall(request: TelephonyOutboundCallRequest): TelephonyOutboundCallResult
}
