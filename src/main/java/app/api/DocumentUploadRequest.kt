/*
 * Configures a POST upload on an HttpRequestBuilder when invoked as a function. case_version and
 * the trimmed label go in as query parameters. The optional replaces value and the idempotency key
 * are parsed as UUIDs and written back in canonical lowercase form. The raw bytes become the body
 * under the given content type.
 */
package app.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import java.util.UUID

private class DocumentUploadRequest(
  private val caseVersion: Int,
  private val label: String,
  private val replaces: String?,
  private val idempotencyKey: String,
  private val contentType: String,
  private val body: ByteArray,
) : (HttpRequestBuilder) -> Unit {
  override fun invoke(request: HttpRequestBuilder) {
    request.method = HttpMethod.Post
    request.parameter("case_version", caseVersion)
    request.parameter("label", label.trim())
    if (replaces != null) {
      request.parameter("replaces", UUID.fromString(replaces).toString())
    }
    // A malformed UUID or content type string throws here, before the body is set.
    request.header("Idempotency-Key", UUID.fromString(idempotencyKey).toString())
    request.header("X-Voxa-Storage-Consent", "document-storage-v1")
    request.contentType(ContentType.parse(contentType))
    request.setBody(body)
  }
}
