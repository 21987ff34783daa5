/*
 * Request configurator passed as a function to a Ktor request builder. It turns the request into a
 * JSON POST whose body is a document review built from the revision, the document's sha256 and the
 * given text.
 */
package app.api

import app.support.SupportDocument
import app.support.SupportDocumentReview
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType

internal class JsonPostRequestConfig(
    private val owner: DocumentApi,
    private val revision: Int,
    private val document: SupportDocument,
    private val text: String,
) : (HttpRequestBuilder) -> Unit {
    /**
     * The text is trimmed before encoding, so surrounding whitespace never reaches the server, and
     * encoding uses the owner's Json instance.
     */
    override fun invoke(builder: HttpRequestBuilder) {
        builder.method = HttpMethod.Post
        builder.contentType(ContentType.Application.Json)
        builder.setBody(
            owner.json.encodeToString(
                SupportDocumentReview.serializer(),
                SupportDocumentReview(revision, document.sha256, text.trim()),
            ),
        )
    }
}
