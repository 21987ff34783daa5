/*
 * Checks DocumentApi against a local server on a case created just before. The first test covers
 * upload, listing, a download of the original bytes and marking a document reviewed. The second
 * covers two refusals: a stale case version, and metadata whose hash does not match the stored
 * original.
 */
package app.api

import app.support.SupportCaseCreate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.LocalBackendServer
import java.util.UUID

// Under Robolectric like the other client tests: OkHttp used outside the sandbox first breaks
// android.os.Build for the Robolectric tests that follow in the same JVM.
@RunWith(RobolectricTestRunner::class)
class DocumentApiTest {
    private lateinit var server: LocalBackendServer

    @Before fun start() { server = LocalBackendServer.start() }

    @After fun stop() = server.stop()

    @Test
    fun uploadListDownloadAndReview() = runBlocking {
        val (user, erik) = signedUp("erik")
        val case = CaseApiClient(appHttpClient(), user).createCase(erik, SupportCaseCreate(UUID.randomUUID().toString(), "Hyra", ""))
        val api = DocumentApi(appHttpClient(), user)
        val bytes = "%PDF-1.4 hyresavtal".toByteArray()
        val saved = api.uploadDocument(erik, case.id, case.version, UUID.randomUUID().toString(), "Hyresavtal", null, "application/pdf", bytes)
        // Uploading a document leaves the case version unchanged.
        assertEquals(case.version, saved.case.version)
        val list = api.fetchText(erik, case.id)
        assertEquals(listOf("Hyresavtal"), list.documents.map { it.label })
        // The downloaded bytes must equal the uploaded ones byte for byte.
        assertArrayEquals(bytes, api.download(erik, list.documents.single()))
        // The review is sent with the listed case version and a new random id.
        val reviewed = api.fetchReview(erik, list.documents.single(), list.caseVersion, UUID.randomUUID().toString())
        assertNotNull(reviewed.document.reviewedAt)
        // Marking a document reviewed does not change the case version either.
        assertEquals(list.caseVersion, api.fetchText(erik, case.id).caseVersion)
    }

    @Test
    fun aStaleCaseVersionOrATamperedOriginalIsRefused() = runBlocking {
        val (user, frida) = signedUp("frida")
        val case = CaseApiClient(appHttpClient(), user).createCase(frida, SupportCaseCreate(UUID.randomUUID().toString(), "Försäkring", ""))
        val api = DocumentApi(appHttpClient(), user)
        val stale = runCatching { api.uploadDocument(frida, case.id, case.version + 1, UUID.randomUUID().toString(), "Brev", null, "image/png", byteArrayOf(1)) }
        // An upload one version ahead is refused with 409.
        assertEquals(409, (stale.exceptionOrNull() as ApiException).status)
        val doc = api.uploadDocument(frida, case.id, case.version, UUID.randomUUID().toString(), "Brev", null, "image/png", byteArrayOf(1, 2)).document
        // Metadata that does not match the original's bytes is never handed on.
        val tampered = runCatching { api.download(frida, doc.copy(sha256 = "0".repeat(64))) }
        assertEquals("Originalets integritet kunde inte bekräftas.", tampered.exceptionOrNull()?.message)
    }
}
