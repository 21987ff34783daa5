/*
 * Turns a picked content Uri into a display name or MIME type plus its bytes, and adds the letter
 * scan and document review steps that the coroutines call. readSupportDocument builds on
 * readPickedFile and guesses the type from the name's extension only when the content provider
 * reports none. scanDocument hands the bytes to analyzeImage through a temporary file on the IO
 * dispatcher and removes that file whatever the outcome. DocumentLambda saves a review by passing
 * a copy of the document, with the trimmed comment as its note, to LegStatusUpdateLambda.
 */
package app.voice3

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import app.bridge.model.ContextualIntentContext
import app.bridge.model.ContextualIntentResult
import app.support.SupportDocument
import app.voice4.BackendIntentClient
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The files a support document or a letter scan is read from, and the lost pieces of
// the document review and the letter scan that the coroutines beside this file call.

/** The picked file's shown name and its bytes; the name falls back to the Uri's last segment. */
internal fun readPickedFile(context: Context, uri: Uri): Pair<String, ByteArray> {
    val resolver = context.contentResolver
    val name = runCatching {
        // A query that throws or finds no row leaves the name null, so the Uri's last segment and
        // then "dokument" are used; use closes the cursor either way.
        resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { if (it.moveToFirst()) it.getString(0) else null }
    }.getOrNull() ?: uri.lastPathSegment ?: "dokument"
    // A provider that gives no stream ends in an IllegalStateException with a user-facing message.
    // The whole file is read into memory at once.
    val bytes = resolver.openInputStream(uri)?.use { it.readBytes() } ?: error("Filen kunde inte öppnas.")
    return name to bytes
}

/**
 * The picked document's MIME type and bytes. The type is the provider's, else the one its name
 * ends in; anything else is left for uploadDocument to refuse.
 */
internal fun readSupportDocument(context: Context, uri: Uri): Pair<String, ByteArray> {
    val (name, bytes) = readPickedFile(context, uri)
    // A name with no dot yields an empty extension, so "scan" maps to application/octet-stream,
    // while "Brev.PDF" maps to application/pdf after lowercasing.
    val byName = when (name.substringAfterLast('.', "").lowercase()) {
        "pdf" -> "application/pdf"
        "jpg", "jpeg" -> "image/jpeg"
        "png" -> "image/png"
        "webp" -> "image/webp"
        else -> "application/octet-stream"
    }
    return (context.contentResolver.getType(uri) ?: byName) to bytes
}

/**
 * The letter scan under the name DocumentScanCoroutine calls: the client reads the image from a
 * file, so the bytes go through a private cache file that is deleted afterwards.
 */
internal suspend fun BackendIntentClient.scanDocument(fileName: String, mime: String, bytes: ByteArray, context: ContextualIntentContext): ContextualIntentResult =
    withContext(Dispatchers.IO) {
        // Only the name's last 40 characters are kept, and any character other than a letter,
        // digit, dot, underscore or dash becomes "_". So "brev ö.jpg" gives the suffix
        // "-brev__.jpg".
        val file = File.createTempFile("scan-", "-" + fileName.takeLast(40).replace(Regex("[^A-Za-z0-9._-]"), "_"))
        try {
            file.writeBytes(bytes)
            analyzeImage(file, mime, context)
        } finally {
            // Runs after success and after an exception alike, so the image file is removed either
            // way; the result of delete is ignored.
            file.delete()
        }
    }

/**
 * Saves the user's review of one document with its comment (DeferredAction 4): the review request
 * carries the comment as the document's note, under a new idempotency key.
 */
internal class DocumentLambda(
    private val viewModel: DocumentViewModel,
    private val document: SupportDocument,
    private val comment: String,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
) : suspend (String, SupportDocumentsState) -> SupportDocumentsState {
    /**
     * Each call draws a new UUID, so invoking the same lambda twice sends two requests under
     * different keys.
     */
    override suspend fun invoke(owner: String, state: SupportDocumentsState): SupportDocumentsState =
        LegStatusUpdateLambda(viewModel, document.copy(reviewNote = comment.trim()), UUID.randomUUID().toString())(owner, state)
}
