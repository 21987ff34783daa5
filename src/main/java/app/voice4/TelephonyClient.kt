/*
 * Sends an outbound call request to a backend over HTTP and turns the JSON reply into a
 * TelephonyOutboundCallResult for TelephonyGateway callers. startOutboundCall cleans and checks
 * the destination number, gets an optional bearer token from the AuthGateway, posts a
 * BackendOutboundCallPayload and decodes a BackendOutboundCallResponse with the same Json
 * instance. A missing URL, a badly formed number and a non-success HTTP status all throw instead
 * of returning a result.
 */
package app.voice4

import app.bridge.model.AuthGateway
import app.bridge.model.TelephonyGateway
import app.bridge.model.TelephonyOutboundCallRequest
import app.bridge.model.TelephonyOutboundCallResult
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.serialization.json.Json

class TelephonyClient(
    private val client: HttpClient,
    private val firebaseTokenProvider: AuthGateway,
) : TelephonyGateway {

    /**
     * ignoreUnknownKeys lets the response carry fields the DTO lacks, isLenient accepts relaxed
     * JSON syntax, and prettyPrint only changes the layout of the encoded request body.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        prettyPrint = true
    }

    companion object {
        /**
         * A plus sign, a first digit from 1 to 9, then 7 to 14 more digits, so 8 to 15 digits in
         * all; +46771234567 has 11 digits and matches.
         */
        val PHONE_REGEX = Regex("^\\+[1-9]\\d{7,14}$")
    }

    /**
     * Returns the token only when it is non-blank; a null result makes the request go out with no
     * Authorization header.
     */
    private suspend fun getAuthToken(): String? {
        val firebaseToken = firebaseTokenProvider.fetchIdToken(false)?.takeIf { it.isNotBlank() }
        if (firebaseToken != null) return firebaseToken
        // No fallback token is configured in this build.
        return "".trim().takeIf { it.isNotBlank() }
    }

    override suspend fun startOutboundCall(request: TelephonyOutboundCallRequest): TelephonyOutboundCallResult {
        val backendUrl = "https://calls.example/v1".trimEnd('/')
        // Only spaces are removed, so "+46 771 234 567" becomes valid while "+46-771234567" still
        // fails the regex check.
        val destination = request.destinationE164.trim().replace(" ", "")

        // check throws IllegalStateException and require throws IllegalArgumentException, and both
        // run before any network call is made.
        check(!backendUrl.isBlank()) { "VOXA backend URL is missing. Rebuild with VOXA_CONVERSATION_API_URL." }
        require(PHONE_REGEX.matches(destination)) { "Telefonnummer måste skrivas i E.164-format, t.ex. +46771234567." }

        val authToken = getAuthToken()
        val response = client.post {
            url("$backendUrl/telephony/calls/outbound")
            contentType(ContentType.Application.Json)
            if (authToken != null) {
                header(HttpHeaders.Authorization, "Bearer $authToken")
            }
            // voiceConsent is true exactly when a local voice profile id is supplied.
            val payload = BackendOutboundCallPayload(
                destinationE164 = destination,
                caseId = request.caseId,
                language = request.language.code,
                goal = request.goal,
                voiceProfileId = request.localVoiceProfileId,
                voiceConsent = request.localVoiceProfileId != null,
                dryRun = request.dryRun,
                autonomyMode = request.autonomyMode,
                oneApprovalSessionGranted = request.oneApprovalSessionGranted,
                safetyLevel = request.safetyLevel,
                easyFlowMode = request.easyFlowMode,
                userSituation = request.userSituation,
                rightsAndRules = request.rightsAndRules,
                desiredAiBehavior = request.desiredAiBehavior,
            )
            setBody(json.encodeToString(BackendOutboundCallPayload.serializer(), payload))
        }

        val rawResponse = response.body<String>()
        if (!response.status.isSuccess()) {
            // The error text keeps at most 200 characters of the body and swaps a blank body for a
            // fixed placeholder; error() throws IllegalStateException.
            val safeBody = rawResponse.take(200).ifBlank { "(tomt svar)" }
            error("Bridge HTTP ${response.status}: $safeBody")
        }

        // Decoding happens only after the success check, so error bodies are never parsed as a
        // response.
        val dto = json.decodeFromString(BackendOutboundCallResponse.serializer(), rawResponse)
        return TelephonyOutboundCallResult(
            callId = dto.callId,
            provider = dto.provider,
            providerCallId = dto.providerCallId,
            state = dto.state,
            safeMessage = dto.safeMessage,
            dryRun = dto.dryRun,
        )
    }
}
