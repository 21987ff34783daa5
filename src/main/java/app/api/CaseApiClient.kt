/*
 * Implements the support-case API over a Ktor client, exchanging JSON with the support-case
 * service. Each public method validates any case or call id by parsing it as a UUID, serializes
 * its payload with the shared Json, and passes everything through the private request helper. It
 * then decodes the returned text into the expected model. The request helper attaches a bearer ID
 * token, checks the caller's owner against the signed-in account at several points, and turns
 * unsuccessful statuses into ApiException with a user-facing message. hasCalls is the only method
 * that uses the telephony bridge health endpoint instead of the case path.
 */
package app.api

import app.bridge.model.AuthGateway
import app.bridge.model.SignedIn
import app.cases.CaseApi
import app.support.SupportCallResult
import app.support.SupportCallReview
import app.support.SupportCase
import app.support.SupportCaseCreate
import app.support.SupportCaseUpdate
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import java.util.UUID

/**
 * HTTPS-klienten för supportärenden.
 *
 * Varje anrop tar med ID-token i Authorization och avbryts om kontot byts under anropet.
 */
class CaseApiClient(
    private val client: HttpClient,
    private val auth: AuthGateway,
) : CaseApi {
    /**
     * Unknown server fields are ignored instead of failing decoding, and fields left at their
     * default values are still written into request bodies.
     */
    private val json = Json { ignoreUnknownKeys = true; encodeDefaults = true }

    /**
     * Reads the bridge health response as capabilities: a linking version of 0 returns false, and
     * 1 or higher returns true.
     */
    override suspend fun hasCalls(owner: String): Boolean {
        val body = request(owner, bridgeHealth = true)
        val capabilities = json.decodeFromString(Capabilities.serializer(), body)
        return capabilities.supportCaseLinkingVersion >= 1
    }

    override suspend fun createCase(owner: String, create: SupportCaseCreate): SupportCase {
        val body = request(
            owner,
            method = HttpMethod.Post,
            body = json.encodeToString(SupportCaseCreate.serializer(), create),
        )
        return json.decodeFromString(SupportCase.serializer(), body)
    }

    override suspend fun listCalls(owner: String, caseId: String): List<SupportCallResult> {
        // Parsing the id as a UUID rejects a malformed caseId with IllegalArgumentException before
        // any network call, and the path gets the canonical lowercase form.
        val path = "/${UUID.fromString(caseId)}/calls"
        val body = request(owner, path)
        return json.decodeFromString(ListSerializer(SupportCallResult.serializer()), body)
    }

    override suspend fun listCases(owner: String): List<SupportCase> {
        val body = request(owner)
        return json.decodeFromString(ListSerializer(SupportCase.serializer()), body)
    }

    override suspend fun updateCase(owner: String, caseId: String, update: SupportCaseUpdate): SupportCase {
        val path = "/${UUID.fromString(caseId)}"
        val body = request(owner, path, HttpMethod.Put, json.encodeToString(SupportCaseUpdate.serializer(), update))
        return json.decodeFromString(SupportCase.serializer(), body)
    }

    override suspend fun submitReview(
        owner: String,
        caseId: String,
        callId: String,
        review: SupportCallReview,
    ): SupportCase {
        // Both ids are parsed as UUIDs, so an invalid caseId or callId fails before the request is
        // sent.
        val path = "/${UUID.fromString(caseId)}/calls/${UUID.fromString(callId)}/review"
        val body = request(owner, path, HttpMethod.Post, json.encodeToString(SupportCallReview.serializer(), review))
        return json.decodeFromString(SupportCase.serializer(), body)
    }

    /**
     * Dokumentanalys: skickar en PDF eller bild på högst 4 MB med idempotensnyckel och AI-samtycke.
     */
    override suspend fun analyzeDocument(
        owner: String,
        idempotencyKey: String,
        contentType: String,
        bytes: ByteArray,
    ): SupportCase {
        // 4_194_304 is 4 × 1024 × 1024 bytes, so an empty array or anything over 4 MiB is rejected
        // locally.
        require(bytes.isNotEmpty() && bytes.size <= 4_194_304)
        require(contentType in setOf("application/pdf", "image/jpeg", "image/png", "image/webp"))
        // The raw bytes go out with the document's own content type. Passing the idempotency key
        // also makes request add the idempotency and consent headers.
        val body = request(owner, "/analyze", HttpMethod.Post, bytes, contentType, idempotencyKey)
        return json.decodeFromString(SupportCase.serializer(), body)
    }

    /**
     * A signed-out state yields a null uid, which never equals the non-null owner, so signing out
     * also throws 401.
     */
    private fun checkAccountUnchanged(owner: String) {
        val currentOwner = (auth.authState.value as? SignedIn)?.uid
        if (currentOwner != owner) {
            throw ApiException(401, "Kontot har ändrats. Öppna dina ärenden igen.")
        }
    }

    /**
     * HTTP-anrop med autentisering och idempotens.
     * Med [bridgeHealth] anropas bryggans hälsokontroll i stället för ärendesökvägen.
     */
    private suspend fun request(
        owner: String,
        path: String = "",
        method: HttpMethod = HttpMethod.Get,
        body: Any? = null,
        contentType: String = "application/json",
        idempotency: String? = null,
        bridgeHealth: Boolean = false,
    ): String {
        // This check repeats after each suspension (token fetch, response, body read), because the
        // account can switch while the coroutine is suspended. Without the repeats, data fetched
        // for one account could be returned after another had signed in.
        checkAccountUnchanged(owner)
        if ("https://service.example/v1".trimEnd('/').isBlank()) {
            throw ApiException(503, "VOXA-anslutningen saknas.")
        }
        // A cached token may be reused, and a null token becomes a 401 before anything is sent.
        val token = auth.fetchIdToken(forceRefresh = false)
        if (token == null) {
            throw ApiException(401, "Logga in igen för att öppna dina ärenden.")
        }
        checkAccountUnchanged(owner)
        // With bridgeHealth set, path is ignored entirely.
        val requestUrl = if (bridgeHealth) {
            "https://service.example/v1".trimEnd('/') + "/telephony/bridge/health"
        } else {
            "https://service.example/v1".trimEnd('/') + "/support/cases" + path
        }
        val builder = HttpRequestBuilder().apply {
            url(requestUrl)
            this.method = method
            header(HttpHeaders.Authorization, "Bearer $token")
            header(HttpHeaders.Accept, ContentType.Application.Json.toString())
            header(HttpHeaders.CacheControl, "no-store")
            // Content-Type is only declared when a body is attached, so GET requests carry none.
            if (body != null) {
                header(HttpHeaders.ContentType, contentType)
                setBody(body)
            }
            if (idempotency != null) {
                // The key is re-parsed as a UUID, so a non-UUID key throws before sending. In the
                // shown code, only analyzeDocument supplies a key, so only it sends the consent
                // header.
                header("Idempotency-Key", UUID.fromString(idempotency).toString())
                header("X-Voxa-Ai-Consent", "document-analysis-v1")
            }
        }
        val response = client.request(builder)
        checkAccountUnchanged(owner)
        // Any non-2xx status throws with its code. For example, 413 maps to the size message,
        // while 500 falls through to the generic retry message.
        if (!response.status.isSuccess()) {
            val message = when (response.status.value) {
                401 -> "Logga in igen för att öppna dina ärenden."
                403 -> "Åtkomst saknas eller samtycket kunde inte bekräftas."
                402 -> "Aktivt AI-medlemskap krävs för dokumentanalys."
                404 -> "Ärendet finns inte längre. Hämta ärendena igen."
                409 -> "Ärendet eller försöket har ändrats. Hämta aktuella uppgifter innan du fortsätter."
                413 -> "Dokumentet får vara högst 4 MB."
                422 -> "Kontrollera uppgifterna. Välj en läsbar PDF, JPG, PNG eller WebP."
                429 -> "För många försök. Vänta en stund innan du försöker igen."
                503 -> "Funktionen är inte tillgänglig på servern ännu eller anslutningen är tillfälligt nere. Inget samtal startas här."
                else -> "Ärendena kunde inte hämtas eller sparas. Försök igen senare."
            }
            throw ApiException(response.status.value, message)
        }
        // The body is returned as raw text, and each caller decodes it with the serializer it
        // expects.
        val payload = response.body<String>()
        checkAccountUnchanged(owner)
        return payload
    }
}
