/*
 * Every call names the owning account first. An upload carries the case version, a key, the file
 * name, an optional document to replace, the MIME type and the raw bytes.
 */
package app.api

import app.support.SupportDocument
import app.support.SupportDocumentList
import app.support.SupportDocumentSaved

/** The document archive of a support case, under the names the view models call. */
internal interface DocumentRepository {
    suspend fun fetchText(owner: String, caseId: String): SupportDocumentList

    suspend fun uploadDocument(owner: String, caseId: String, version: Int, key: String, name: String, replace: String?, mime: String, bytes: ByteArray): SupportDocumentSaved

    suspend fun download(owner: String, document: SupportDocument): ByteArray

    suspend fun fetchReview(owner: String, document: SupportDocument, caseVersion: Int, key: String): SupportDocumentSaved
}
