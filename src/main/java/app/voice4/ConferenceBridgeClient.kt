/*
 * Sends authenticated HTTP requests to the voice backend for bridge calls, conference calls,
 * gateway health, TTS voices, voice profiles, voice tests and usage, and turns the JSON replies
 * into the gateway's snapshot types. Every request builds its URL from baseUrl(). POST and DELETE
 * methods first get a bearer token from fetchIdToken, while GET methods go through getAuthorized.
 * Request bodies are encoded with the shared json instance, and each method checks the status,
 * decodes a DTO and maps it through toCallState, toConferenceInfo or an inline constructor. A
 * failed status raises IllegalStateException through error() with a shortened body, except in the
 * two end methods, which return null instead.
 */
package app.voice4

import app.account.AuthManager
import app.account.withFirebaseIdToken
import app.auth.AuthRequiredException
import app.bridge.model.AuthGateway
import app.bridge.model.BridgeCallSnapshot
import app.bridge.model.BridgeGateway
import app.bridge.model.BridgeGatewayHealth
import app.bridge.model.BridgeRealCallRequest
import app.bridge.model.BridgeTurn
import app.bridge.model.BridgeVoiceProfile
import app.bridge.model.BridgeVoiceTest
import app.bridge.model.ConferenceCallRequest
import app.bridge.model.ConferenceCallSnapshot
import app.bridge.model.ControlPlaneUsage
import app.bridge.model.SignedIn
import app.bridge.model.TtsVoice
import app.voice.PhoneNumbers
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.serialization.json.Json

/**
 * Backend client for the telephony bridge, conference calls, voices and usage endpoints.
 */
class ConferenceBridgeClient(
    val client: HttpClient,
    val firebaseTokenProvider: AuthGateway,
    val firebaseAuth: AuthGateway
) : BridgeGateway {

    /**
     * One Json instance does all encoding and decoding here; ignoreUnknownKeys lets replies carry
     * fields the DTOs lack without failing decode.
     */
    val json = Json { ignoreUnknownKeys = true }

    /**
     * normalizeNumber returning null makes require throw IllegalArgumentException with the Swedish
     * user-facing message, before any token is fetched or request sent.
     */
    override suspend fun startCall(request: BridgeRealCallRequest): BridgeCallSnapshot {
        val destination = PhoneNumbers.normalizeNumber(request.destinationE164)
        require(destination != null) {
            "Kontrollera telefonnumret och landskoden. Svenska nummer kan skrivas med 0 eller +46."
        }
        // The account is checked before and after fetchIdToken because the token fetch suspends,
        // and a sign-out or account switch can happen in between; either check throws
        // IllegalStateException and stops the call from starting.
        checkAccountUnchanged(request)
        val token = fetchIdToken()
        checkAccountUnchanged(request)
        val response = client.post(ConferenceBridgeClient.baseUrl() + "/telephony/bridge/calls") {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.Authorization, "Bearer $token")
            // The payload carries the normalized destination rather than the raw
            // request.destinationE164, and all other fields are copied unchanged from the request.
            setBody(
                json.encodeToString(
                    BridgeStartPayload.Companion.serializer(),
                    BridgeStartPayload(
                        destinationE164 = destination,
                        caseId = request.caseId,
                        supportCaseId = request.supportCaseId,
                        supportCaseVersion = request.supportCaseVersion,
                        goal = request.goal,
                        language = request.language,
                        voiceProfileId = request.voiceProfileId,
                        voiceId = request.voiceId,
                        tone = request.tone,
                        strategy = request.strategy,
                        callerName = request.callerName,
                        personalNumber = request.personalNumber,
                        caseMatter = request.caseMatter,
                        voiceConsent = request.voiceConsent
                    )
                )
            )
        }
        // The body is read as text before the status check so a failure message can include up to
        // 200 characters of it, or "(tomt svar)" when it is blank.
        val body = response.body<String>()
        if (!response.status.isSuccess()) {
            error("Bridge HTTP ${response.status}: ${body.take(200).ifBlank { "(tomt svar)" }}")
        }
        // A malformed success body makes decodeFromString throw; that exception is not caught here
        // and reaches the caller.
        return json.decodeFromString(BridgeCallDto.serializer(), body).toCallState()
    }

    /**
     * Unlike startCall, this does no number normalization and no account check: numbers are only
     * trimmed and stripped of spaces, e.g. " 12 34 " becomes "1234", and a blank user number is
     * sent as null.
     */
    override suspend fun createConferenceCall(request: ConferenceCallRequest): ConferenceCallSnapshot {
        val token = fetchIdToken()
        // The token is fetched once before the request and is not checked against the signed-in
        // account again afterwards.
        val response = client.post(ConferenceBridgeClient.baseUrl() + "/telephony/bridge/conference-calls") {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.Authorization, "Bearer $token")
            setBody(
                json.encodeToString(
                    ConferenceStartPayload.Companion.serializer(),
                    ConferenceStartPayload(
                        targetPhoneNumber = request.targetPhoneNumber.trim().replace(" ", ""),
                        userPhoneNumber = request.userPhoneNumber?.trim()?.replace(" ", "")?.takeIf(
                            String::isNotBlank
                        ),
                        caseId = request.caseId,
                        goal = request.goal,
                        language = request.language,
                        voiceProfileId = request.voiceProfileId,
                        tone = request.tone,
                        strategy = request.strategy,
                        callerName = request.callerName,
                        personalNumber = request.personalNumber,
                        caseMatter = request.caseMatter,
                        voiceConsent = request.voiceConsent
                    )
                )
            )
        }
        val body = response.body<String>()
        if (!response.status.isSuccess()) {
            // The error text includes up to 240 characters of the body, which is more than the
            // bridge variants allow.
            error("ConfBridge HTTP ${response.status}: ${body.take(240).ifBlank { "(tomt svar)" }}")
        }
        return json.decodeFromString(ConferenceCallDto.serializer(), body).toConferenceInfo()
    }

    /**
     * Status polling uses getAuthorized for the token, and its error message leaves out the
     * response body.
     */
    override suspend fun getBridgeCallStatus(callId: String): BridgeCallSnapshot {
        val response = getAuthorized("telephony/bridge/calls/${callId}")
        val body = response.body<String>()
        if (!response.status.isSuccess()) {
            error("Bridge status HTTP ${response.status}")
        }
        return json.decodeFromString(BridgeCallDto.serializer(), body).toCallState()
    }

    /**
     * This mirrors getBridgeCallStatus but targets the conference-calls path and decodes a
     * ConferenceCallDto.
     */
    override suspend fun getConferenceCallStatus(callId: String): ConferenceCallSnapshot {
        val response = getAuthorized("telephony/bridge/conference-calls/${callId}")
        val body = response.body<String>()
        if (!response.status.isSuccess()) {
            error("ConfBridge status HTTP ${response.status}")
        }
        return json.decodeFromString(ConferenceCallDto.serializer(), body).toConferenceInfo()
    }

    /**
     * The instruction text is cut to its first 2000 characters before sending, so a 2500-character
     * text loses its last 500 with no error.
     */
    override suspend fun sendConferenceInstruction(callId: String, text: String): ConferenceCallSnapshot {
        val token = fetchIdToken()
        val response = client.post(ConferenceBridgeClient.baseUrl() + "/telephony/bridge/conference-calls/${callId}/instruction") {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.Authorization, "Bearer $token")
            setBody(json.encodeToString(BridgeInstructionPayload.Companion.serializer(), BridgeInstructionPayload(text.take(2000))))
        }
        val body = response.body<String>()
        if (!response.status.isSuccess()) {
            error("ConfBridge instruction HTTP ${response.status}: ${body.take(160)}")
        }
        return json.decodeFromString(ConferenceCallDto.serializer(), body).toConferenceInfo()
    }

    /**
     * The action string is sent as given, with no check here, so the backend alone decides which
     * actions are valid.
     */
    override suspend fun controlConferenceCall(callId: String, action: String): ConferenceCallSnapshot {
        val token = fetchIdToken()
        val response = client.post(ConferenceBridgeClient.baseUrl() + "/telephony/bridge/conference-calls/${callId}/control") {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.Authorization, "Bearer $token")
            setBody(json.encodeToString(BridgeControlPayload.Companion.serializer(), BridgeControlPayload(action)))
        }
        val body = response.body<String>()
        if (!response.status.isSuccess()) {
            error("ConfBridge control HTTP ${response.status}: ${body.take(160)}")
        }
        return json.decodeFromString(ConferenceCallDto.serializer(), body).toConferenceInfo()
    }

    /**
     * This is the bridge-call counterpart of controlConferenceCall and uses the same
     * BridgeControlPayload, but it decodes a BridgeCallDto.
     */
    override suspend fun controlCall(callId: String, action: String): BridgeCallSnapshot {
        val token = fetchIdToken()
        val response = client.post(ConferenceBridgeClient.baseUrl() + "/telephony/bridge/calls/${callId}/control") {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.Authorization, "Bearer $token")
            setBody(json.encodeToString(BridgeControlPayload.Companion.serializer(), BridgeControlPayload(action)))
        }
        val body = response.body<String>()
        if (!response.status.isSuccess()) {
            error("Bridge control HTTP ${response.status}: ${body.take(160)}")
        }
        return json.decodeFromString(BridgeCallDto.serializer(), body).toCallState()
    }

    /**
     * This is the bridge-call counterpart of sendConferenceInstruction and applies the same
     * 2000-character cut.
     */
    override suspend fun sendBridgeInstruction(callId: String, text: String): BridgeCallSnapshot {
        val token = fetchIdToken()
        val response = client.post(ConferenceBridgeClient.baseUrl() + "/telephony/bridge/calls/${callId}/instruction") {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.Authorization, "Bearer $token")
            setBody(json.encodeToString(BridgeInstructionPayload.Companion.serializer(), BridgeInstructionPayload(text.take(2000))))
        }
        val body = response.body<String>()
        if (!response.status.isSuccess()) {
            error("Bridge instruction HTTP ${response.status}: ${body.take(160)}")
        }
        return json.decodeFromString(BridgeCallDto.serializer(), body).toCallState()
    }

    /**
     * A failed status returns null, and so does any exception while reading or decoding the body,
     * because runCatching covers both; the caller cannot tell these cases apart from the result.
     */
    suspend fun endCall(callId: String): BridgeCallSnapshot? {
        val token = fetchIdToken()
        val response = client.delete(
            ConferenceBridgeClient.baseUrl() + "/telephony/bridge/calls/" + callId
        ) {
            header(HttpHeaders.Authorization, "Bearer $token")
        }
        // No body is read on failure, so nothing about the error is kept.
        if (!response.status.isSuccess()) return null
        return runCatching {
            json.decodeFromString(
                BridgeCallDto.serializer(),
                response.body<String>()
            ).toCallState()
        }.getOrNull()
    }

    /**
     * This follows the same null-on-failure rule as endCall but decodes a ConferenceCallDto.
     */
    override suspend fun endConferenceCall(callId: String): ConferenceCallSnapshot? {
        val token = fetchIdToken()
        val response = client.delete(
            ConferenceBridgeClient.baseUrl() + "/telephony/bridge/conference-calls/" + callId
        ) {
            header(HttpHeaders.Authorization, "Bearer $token")
        }
        if (!response.status.isSuccess()) return null
        return runCatching {
            json.decodeFromString(
                ConferenceCallDto.serializer(),
                response.body<String>()
            ).toConferenceInfo()
        }.getOrNull()
    }

    /**
     * The health DTO is copied field by field into BridgeGatewayHealth; a failed status includes
     * up to 160 characters of the body in the error.
     */
    override suspend fun getHealth(): BridgeGatewayHealth {
        val response = getAuthorized("telephony/bridge/health")
        val body = response.body<String>()
        if (!response.status.isSuccess()) error("Bridge health HTTP ${response.status}: ${body.take(160)}")
        val dto = json.decodeFromString(
            BridgeHealthDto.serializer(),
            body
        )
        return BridgeGatewayHealth(
            routeConfigured = dto.routeConfigured,
            routeKind = dto.routeKind,
            mediaPublicUrlConfigured = dto.mediaPublicUrlConfigured,
            sttConfigured = dto.sttConfigured,
            ttsConfigured = dto.ttsConfigured,
            llmConfigured = dto.llmConfigured,
            safeMessage = dto.safeMessage,
            supportCaseLinkingVersion = dto.supportCaseLinkingVersion
        )
    }

    /**
     * A voice whose name is blank takes its voiceId as the name, e.g. name "" with voiceId "v1"
     * yields name "v1"; every other field is copied.
     */
    override suspend fun getTtsVoices(): List<TtsVoice> {
        val response = getAuthorized("tts/voices")
        val body = response.body<String>()
        if (!response.status.isSuccess()) {
            error("TTS voices HTTP ${response.status}: ${body.take(200).ifBlank { "(tomt svar)" }}")
        }
        return json.decodeFromString(
            TtsVoiceListDto.Companion.serializer(),
            body
        ).voices.map { dto ->
            TtsVoice(
                voiceId = dto.voiceId,
                name = dto.name.ifBlank { dto.voiceId },
                category = dto.category,
                description = dto.description,
                isOwner = dto.isOwner,
                isCloned = dto.isCloned
            )
        }
    }

    /**
     * The profiles are mapped one to one with no filtering, so the result keeps the server's order
     * and any duplicates.
     */
    override suspend fun getVoiceProfiles(): List<BridgeVoiceProfile> {
        val response = getAuthorized("voice/profiles")
        val body = response.body<String>()
        if (!response.status.isSuccess()) {
            error("Bridge voice profiles HTTP ${response.status}: ${body.take(200).ifBlank { "(tomt svar)" }}")
        }
        return json.decodeFromString(
            BridgeVoiceProfileListDto.Companion.serializer(),
            body
        ).profiles.map { dto ->
            BridgeVoiceProfile(
                voiceProfileId = dto.voiceProfileId,
                providerName = dto.providerName,
                displayName = dto.displayName,
                language = dto.language,
                createdAt = dto.createdAt,
                isDefault = dto.isDefault
            )
        }
    }

    /**
     * aiConsent is passed through as given and not checked here; the server's reply tells whether
     * a cloud voice or a fallback was used.
     */
    override suspend fun testVoice(voiceProfileId: String, aiConsent: Boolean): BridgeVoiceTest {
        val token = fetchIdToken()
        val response = client.post(ConferenceBridgeClient.baseUrl() + "/voice/test") {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.Authorization, "Bearer $token")
            setBody(
                json.encodeToString(
                    VoiceTestPayload.Companion.serializer(),
                    VoiceTestPayload(voiceProfileId = voiceProfileId, aiConsent = aiConsent)
                )
            )
        }
        val body = response.body<String>()
        if (!response.status.isSuccess()) {
            error("Voice test HTTP ${response.status}: ${body.take(160)}")
        }
        val dto = json.decodeFromString(
            VoiceTestDto.serializer(),
            body
        )
        return BridgeVoiceTest(
            cloudVoiceAvailable = dto.cloudVoiceAvailable,
            voiceProfileId = dto.voiceProfileId,
            provider = dto.provider,
            usedVoice = dto.usedVoice,
            voiceCloneReady = dto.voiceCloneReady,
            fallbackUsed = dto.fallbackUsed,
            cloneProviderConfigured = dto.cloneProviderConfigured,
            safeMessage = dto.safeMessage
        )
    }

    /**
     * Usage is read from a path under auth/firebase, and its minute and scan counters are copied
     * without any arithmetic, so remaining values come from the server.
     */
    override suspend fun getUsage(): ControlPlaneUsage {
        val response = getAuthorized("auth/firebase/usage")
        val body = response.body<String>()
        if (!response.status.isSuccess()) {
            error("Usage HTTP ${response.status}: ${body.take(160)}")
        }
        val dto = json.decodeFromString(
            BridgeUsageDto.serializer(),
            body
        )
        return ControlPlaneUsage(
            allowedMinutes = dto.allowedMinutes,
            usedMinutes = dto.usedMinutes,
            reservedMinutes = dto.reservedMinutes,
            remainingMinutes = dto.remainingMinutes,
            allowedScans = dto.allowedScans,
            usedScans = dto.usedScans,
            remainingScans = dto.remainingScans,
            periodKey = dto.periodKey
        )
    }

    /**
     * This checks the same fixed URL literal that baseUrl uses and reads no runtime state, so its
     * result cannot change while the app runs.
     */
    override fun isBackendConfigured(): Boolean =
        "https://voice-backend.example/v1".isNotBlank()

    /**
     * Every cast of firebaseAuth to AuthManager throws ClassCastException if a different
     * AuthGateway is injected. The uid captured here is the reference for the account check that
     * follows the token fetch.
     */
    override suspend fun fetchIdToken(): String {
        val firebaseUid = (firebaseAuth as AuthManager).authState.value.let { state ->
            (state as? SignedIn)?.uid
        }
        // When Firebase is configured but nobody is signed in, AuthRequiredException is thrown
        // before the token provider is called.
        if ((firebaseAuth as AuthManager).isFirebaseConfigured() && firebaseUid == null) {
            throw AuthRequiredException()
        }
        // Without Firebase an empty fallback token is tried, which is never accepted when blank
        val token = firebaseTokenProvider.fetchIdToken()?.takeIf { it.isNotBlank() }
            ?: "".trim().takeIf { !(firebaseAuth as AuthManager).isFirebaseConfigured() && it.isNotBlank() }
        // After the suspending token fetch, the current uid is compared with the one captured
        // earlier; a sign-out or switch in between throws, so a token is never returned for a
        // different account. With Firebase unconfigured, both values are null and the check
        // passes.
        if (((firebaseAuth as AuthManager).authState.value as? SignedIn)?.uid != firebaseUid) {
            throw IllegalStateException("Kontot har ändrats. Försök igen från ditt konto.")
        }
        // A null token, from a provider that returned null or blank and a fallback that yielded
        // nothing, is reported as AuthRequiredException rather than sent as an empty bearer.
        if (token == null) {
            throw AuthRequiredException()
        }
        return token
    }

    /**
     * Token handling is left to withFirebaseIdToken. It receives the token provider, a lambda that
     * reads the current uid at call time, and an argument that depends on isFirebaseConfigured.
     * Its block runs a GET and the method returns the wrapper's value. The path must be given
     * without a leading slash because one is added here.
     */
    suspend fun getAuthorized(path: String): HttpResponse = withFirebaseIdToken(
        firebaseTokenProvider,
        { ((firebaseAuth as AuthManager).authState.value as? SignedIn)?.uid },
        if (!(firebaseAuth as AuthManager).isFirebaseConfigured()) "" else null
    ) { token ->
        client.get(
            ConferenceBridgeClient.baseUrl() + "/$path"
        ) {
            header(HttpHeaders.Authorization, "Bearer $token")
        }
    }.value

    /**
     * The check only runs when the request carries expectedFirebaseUid. It then throws when the
     * current signed-in uid differs, and a signed-out state counts as different because null does
     * not equal the expected uid.
     */
    fun checkAccountUnchanged(request: BridgeRealCallRequest) {
        if (request.expectedFirebaseUid != null &&
            ((firebaseAuth as AuthManager).authState.value as? SignedIn)?.uid != request.expectedFirebaseUid
        ) {
            throw IllegalStateException("Kontot har ändrats. Förbered samtalet igen.")
        }
    }

    /**
     * All fields are copied directly, and turns are rebuilt into a fresh ArrayList of BridgeTurn,
     * so the snapshot does not hold the DTO's list.
     */
    fun BridgeCallDto.toCallState(): BridgeCallSnapshot {
        val dto = this
        return BridgeCallSnapshot(
            callId = dto.callId,
            provider = dto.provider,
            state = dto.state,
            mediaConnected = dto.mediaConnected,
            speaking = dto.speaking,
            transcriptTurns = dto.transcriptTurns,
            safeError = dto.safeError,
            voiceProfileId = dto.voiceProfileId,
            voiceMode = dto.voiceMode,
            voiceProviderConfigured = dto.voiceProviderConfigured,
            voiceCloneReady = dto.voiceCloneReady,
            ttsStatus = dto.ttsStatus,
            sttStatus = dto.sttStatus,
            aiStatus = dto.aiStatus,
            aiLatencyMs = dto.aiLatencyMs,
            ttsFirstAudioMs = dto.ttsFirstAudioMs,
            sttReconnects = dto.sttReconnects,
            lastTtsError = dto.lastTtsError,
            fallbackUsed = dto.fallbackUsed,
            paused = dto.paused,
            turns = dto.turns.mapTo(ArrayList()) { turn ->
                BridgeTurn(
                    id = turn.id,
                    role = turn.role,
                    text = turn.text,
                    at = turn.at,
                    deliveryStatus = turn.deliveryStatus
                )
            },
            safeMessage = dto.safeMessage
        )
    }

    /**
     * This mirrors toCallState for conference replies, except that turns are collected with map
     * instead of into an ArrayList.
     */
    fun ConferenceCallDto.toConferenceInfo(): ConferenceCallSnapshot {
        val dto = this
        return ConferenceCallSnapshot(
            callId = dto.callId,
            conferenceId = dto.conferenceId,
            status = dto.status,
            paused = dto.paused,
            aiMode = dto.aiMode,
            targetLegStatus = dto.targetLegStatus,
            userLegStatus = dto.userLegStatus,
            aiLegStatus = dto.aiLegStatus,
            gatewayRoute = dto.gatewayRoute,
            isSimulated = dto.isSimulated,
            mediaConnected = dto.mediaConnected,
            speaking = dto.speaking,
            voiceMode = dto.voiceMode,
            voiceCloneReady = dto.voiceCloneReady,
            fallbackUsed = dto.fallbackUsed,
            lastError = dto.lastError,
            turns = dto.turns.map { turn ->
                BridgeTurn(
                    id = turn.id,
                    role = turn.role,
                    text = turn.text,
                    at = turn.at,
                    deliveryStatus = turn.deliveryStatus
                )
            },
            safeMessage = dto.safeMessage
        )
    }

    companion object {
        /**
         * trimEnd('/') removes trailing slashes so that joining with "/path" gives a single slash,
         * e.g. a base ending "/v1/" becomes "/v1" before "/voice/test" is added.
         */
        fun baseUrl(): String {
            return "https://voice-backend.example/v1".trimEnd('/').ifBlank {
                // A blank URL makes every request method fail here with IllegalStateException
                // before any network call.
                error("VOXA backend-URL saknas. Bygg om med VOXA_CONVERSATION_API_URL.")
            }
        }
    }
}
