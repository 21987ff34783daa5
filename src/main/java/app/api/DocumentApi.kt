/*
 * Wraps a case-scoped document HTTP endpoint for listing, uploading, downloading and reviewing
 * documents. Each public method goes through sendDocumentRequest, which confirms the signed-in uid
 * matches the caller's owner before and after the call. It also attaches a bearer header inside
 * auth.withAccount and turns non-success statuses into ApiException with a Swedish user message.
 * The owner is checked once more after the response body is read, because that read also suspends.
 */
package app.api

import app.account.withAccount
import app.bridge.model.AuthGateway
import app.bridge.model.SignedIn
import app.support.SupportDocument
import app.support.SupportDocumentList
import app.support.SupportDocumentSaved
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.header
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import kotlinx.serialization.json.Json
import java.security.MessageDigest
import java.util.UUID

internal class DocumentApi(
    private val client: HttpClient,
    private val auth: AuthGateway,
) : DocumentRepository {
    /**
     * Extra response fields are ignored, but malformed or non-strict JSON fails decoding.
     */
    internal val json = Json { ignoreUnknownKeys = true; isLenient = false }

    override suspend fun fetchText(owner: String, caseId: String): SupportDocumentList =
        json.decodeFromString(
            SupportDocumentList.serializer(),
            sendDocumentRequest(owner, caseId).bodyAsText().also { checkAccountUnchanged(owner) },
        )

    override suspend fun uploadDocument(owner: String, caseId: String, version: Int, key: String, name: String, replace: String?, mime: String, bytes: ByteArray): SupportDocumentSaved {
        // Throws IllegalArgumentException for an empty file, a file over 4 MiB (4 * 1024 * 1024 =
        // 4,194,304 bytes), a name that is blank after trimming or longer than 100 characters, or
        // a version of zero or below.
        require(bytes.size in 1..4_194_304 && name.trim().length in 1..100 && version > 0)
        val response = sendDocumentRequest(owner, caseId) {
            method = HttpMethod.Post; header("Idempotency-Key", key)
            setBody(MultiPartFormDataContent(formData {
                // The stored name travels as display_name; replace_document_id is sent only when
                // replace is non-null.
                append("expected_case_version", version.toString()); append("display_name", name); replace?.let { append("replace_document_id", it) }
                append(
                    "file",
                    bytes,
                    Headers.build {
                        append(HttpHeaders.ContentType, mime)
                        // The part's filename is fixed, so the user-supplied name never enters
                        // this header.
                        append(HttpHeaders.ContentDisposition, "filename=\"document\"")
                    },
                )
            }))
        }
        return json.decodeFromString(SupportDocumentSaved.serializer(), response.bodyAsText().also { checkAccountUnchanged(owner) })
    }

    override suspend fun download(owner: String, document: SupportDocument): ByteArray {
        // UUID.fromString rejects a malformed id before any URL is built.
        val bytes = sendDocumentRequest(owner, document.caseId, "/${UUID.fromString(document.id)}/original").body<ByteArray>().also { checkAccountUnchanged(owner) }
        // Formats each byte as two lowercase hex digits; a negative byte such as -1 becomes "ff".
        // This gives a 64-character digest.
        val actual = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }
        // Both size and hash must match, and the string comparison is case-sensitive, so
        // document.sha256 must be lowercase hex for a valid download to pass.
        check(bytes.size == document.sizeBytes && actual == document.sha256) { "Originalets integritet kunde inte bekräftas." }
        return bytes
    }

    override suspend fun fetchReview(owner: String, document: SupportDocument, caseVersion: Int, key: String): SupportDocumentSaved {
        val response = sendDocumentRequest(owner, document.caseId, "/${UUID.fromString(document.id)}/review") {
            // Method and Idempotency-Key are set first, then JsonPostRequestConfig is applied to
            // the same builder.
            method = HttpMethod.Post; header("Idempotency-Key", key); JsonPostRequestConfig(this@DocumentApi, caseVersion, document, document.reviewNote)(this)
        }
        return json.decodeFromString(SupportDocumentSaved.serializer(), response.bodyAsText().also { checkAccountUnchanged(owner) })
    }

    /**
     * The caller's block runs before the Authorization header is appended, so the block cannot
     * replace that header.
     */
    private suspend fun sendDocumentRequest(owner: String, caseId: String, path: String = "", block: HttpRequestBuilder.() -> Unit = {}): HttpResponse {
        // Fails before any network call if the account has already changed.
        checkAccountUnchanged(owner)
        val base = "https://documents.example/v1".trimEnd('/')
        require(base.startsWith("https://"))
        // currentOwner is passed by reference, so withAccount reads the current uid when it needs
        // it.
        val response = auth.withAccount(::currentOwner) {
            // Parsing caseId as a UUID keeps arbitrary text out of the path.
            client.request("$base/cases/${UUID.fromString(caseId)}/documents$path") {
                block()
                headers { append(HttpHeaders.Authorization, "Bearer $it") }
            }
        }.response
        // Signing out or switching accounts during the request discards the response, even a
        // successful one.
        checkAccountUnchanged(owner)
        if (!response.status.isSuccess()) {
            // The error body is read and discarded; only the status chooses the message.
            response.bodyAsText()
            // For example, a 413 from an oversized upload becomes "Filen får vara högst 4 MB.",
            // and any unlisted status gets the generic unavailable message.
            val message = when (response.status.value) {
                401 -> "Logga in igen för att öppna dokumenten."
                403 -> "Godkänn lagring av originalet först."
                404 -> "Ärendet eller dokumentet finns inte. Hämta aktuella uppgifter."
                409 -> "Uppgifterna har ändrats eller arkivgränsen är nådd. Hämta aktuella uppgifter innan du fortsätter."
                422 -> "Välj en läsbar PDF, JPG, PNG eller WebP och ange ett dokumentnamn."
                413 -> "Filen får vara högst 4 MB."
                else -> "Dokumentarkivet kunde inte nås. Försök igen senare."
            }
            throw ApiException(response.status.value, message)
        }
        return response
    }

    private fun checkAccountUnchanged(owner: String) {
        // A null state or any non-SignedIn state counts as a changed account and throws a 401
        // ApiException.
        val current = auth.authState.value; val currentOwner = (current as? SignedIn)?.uid; if (currentOwner != owner) throw ApiException(401, "Kontot har ändrats. Öppna dokumenten igen.")
    }

    /**
     * Returns null when nobody is signed in.
     */
    private fun currentOwner(): String? = (auth.authState.value as? SignedIn)?.uid
}
