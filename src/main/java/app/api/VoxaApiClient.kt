/*
 * Every public call goes through getRaw. It builds a GET, or a POST when a JSON body is given,
 * adds an Authorization header, sends the request with the Ktor client and returns the body text.
 * A non-2xx status throws ApiException instead. The text is then decoded and mapped into the app's
 * ControlPlane model classes, with timestamps turned into epoch millis.
 */
package app.api

import app.bridge.model.AuthGateway
import app.bridge.model.ControlPlaneEntitlement
import app.bridge.model.ControlPlaneSubscription
import app.bridge.model.ControlPlaneUsage
import app.bridge.model.ControlPlaneVoiceProfile
import app.bridge.model.SignedIn
import app.bridge.model.SignedIn2
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import java.time.Instant

/**
 * The control plane's account, billing, usage and voice endpoints. Requests carry the control-plane
 * access token when a control-plane session exists, else the Firebase ID token.
 */
class VoxaApiClient(
    private val client: HttpClient,
    private val sessions: SessionRepository,
    private val auth: AuthGateway,
) : ControlPlaneApi {
    /**
     * Unknown keys are ignored, so a response with fields this client does not model still
     * decodes.
     */
    private val json = Json { ignoreUnknownKeys = true }

    override val accountKey: String?
        get() = currentAccountId()

    /**
     * The control-plane session's user id comes first. The Firebase uid is used only when no
     * SignedIn2 session is held, and null means neither exists.
     */
    override fun currentAccountId(): String? =
        (sessions.sessionFlow.value as? SignedIn2)?.session?.userId
            ?: (auth.authState.value as? SignedIn)?.uid

    override suspend fun getAccount(): AppConfig =
        json.decodeFromString(BillingAccount.serializer(), getAuthenticated("/v1/billing/account"))

    override suspend fun getEntitlements(): List<ControlPlaneEntitlement> =
        json.decodeFromString(EntitlementListResult.serializer(), getAuthenticated("/v1/billing/entitlements"))
            .entitlements.map { it.toEntitlement() }

    override suspend fun verifyPurchase(purchaseToken: String, productId: String): ControlPlaneEntitlement {
        // The purchase goes out as a JSON body, which makes getRaw send a POST instead of a GET.
        val body = json.encodeToString(PurchaseVerifyPayload.serializer(), PurchaseVerifyPayload(purchaseToken, productId))
        return json.decodeFromString(EntitlementResult.serializer(), getRaw("/v1/billing/purchases/verify", body)).toEntitlement()
    }

    suspend fun getSubscriptions(): List<ControlPlaneSubscription> =
        json.decodeFromString(ListSerializer(SubscriptionResult.serializer()), getAuthenticated("/v1/billing/subscriptions"))
            .map { ControlPlaneSubscription(it.id, it.product_id, it.plan, it.status, it.auto_renewing, it.valid_until, it.latest_notification) }

    suspend fun getUsage(): ControlPlaneUsage =
        json.decodeFromString(UsageResult.serializer(), getAuthenticated("/v1/usage")).let {
            ControlPlaneUsage(
                it.allowed_minutes, it.used_minutes, it.reserved_minutes, it.remaining_minutes,
                it.allowed_scans, it.used_scans, it.remaining_scans, it.period_key,
            )
        }

    suspend fun getVoices(): List<ControlPlaneVoiceProfile> =
        json.decodeFromString(VoiceProfileListResult.serializer(), getAuthenticated("/v1/voices")).profiles.map { it.toProfile() }

    suspend fun createVoice(payload: VoiceProfileCreatePayload): ControlPlaneVoiceProfile {
        val body = json.encodeToString(VoiceProfileCreatePayload.serializer(), payload)
        return json.decodeFromString(VoiceProfileResult.serializer(), getRaw("/v1/voices", body)).toProfile()
    }

    /** The Bearer token for the current account; without one nothing is sent. */
    private suspend fun getAuthIdentity(): String =
        sessions.fetchAccessToken()
            ?: auth.fetchIdToken(false)?.takeIf(String::isNotBlank)
            ?: throw ApiException(401, "Logga in för att se ditt konto.")

    private suspend fun getAuthenticated(path: String): String = getRaw(path, null)

    /** GET, or POST with [body]; a non-2xx answer becomes ApiException (see [readError]). */
    private suspend fun getRaw(path: String, body: String?): String {
        val request = HttpRequestBuilder().apply {
            // trimEnd drops any trailing slash from the base, so joining it with a path that
            // starts with / never doubles the slash.
            url("https://api.example".trimEnd('/') + path)
            method = if (body == null) HttpMethod.Get else HttpMethod.Post
            header(HttpHeaders.Accept, ContentType.Application.Json.toString())
            if (body != null) {
                contentType(ContentType.Application.Json)
                setBody(body)
            }
        }
        // The token is looked up anew for every request rather than stored. With none available,
        // ApiException 401 is thrown before anything is sent.
        addAuthHeader(request)
        val response = client.request(request)
        if (!response.status.isSuccess()) throw readError(response)
        return response.bodyAsText()
    }

    private suspend fun addAuthHeader(request: HttpRequestBuilder) {
        request.header(HttpHeaders.Authorization, "Bearer ${getAuthIdentity()}")
    }

    /**
     * A fixed text for 401, 402, 403 and 429; otherwise the JSON error.message when there is one, else
     * the start of the body, as AuthClient reads it.
     */
    private suspend fun readError(response: HttpResponse): ApiException {
        // A body that cannot be read becomes empty text, so reading the error never throws here.
        val raw = runCatching { response.bodyAsText() }.getOrDefault("")
        val message = when (response.status.value) {
            401 -> "Logga in igen för att se ditt konto."
            402 -> "Aktivt medlemskap krävs."
            403 -> "Åtkomst saknas."
            429 -> "För många försök. Vänta en stund innan du försöker igen."
            else -> null
        }
        // For example, a 429 gives the fixed wait text whatever the body says, while a 500 takes
        // its text from parseErrorMessage on the raw body.
        return ApiException(response.status.value, message ?: AuthClient(client).parseErrorMessage(raw))
    }

    /**
     * The last field repeats valid_until as epoch millis. A missing valid_until leaves it null,
     * not 0.
     */
    private fun EntitlementResult.toEntitlement() =
        ControlPlaneEntitlement(product_id, plan, status, valid_from, valid_until, source, valid_until?.let(::epochMillis))

    /**
     * Missing creation or update times become 0, unlike the entitlement expiry, which stays null.
     */
    private fun VoiceProfileResult.toProfile() =
        ControlPlaneVoiceProfile(id, name, status, created_at?.let(::epochMillis) ?: 0L, updated_at?.let(::epochMillis) ?: 0L)

    // A timestamp that can't be read counts as 0: an expiry then has already passed, so it never
    // extends an entitlement.
    private fun epochMillis(iso: String): Long = runCatching { Instant.parse(iso).toEpochMilli() }.getOrDefault(0L)
}
