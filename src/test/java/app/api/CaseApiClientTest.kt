/*
 * Runs CaseApiClient against a local server with freshly signed-up users. The tests cover a case
 * life cycle that includes a bridge call and its review, version conflicts and account isolation,
 * and a document analysis that needs a verified purchase first. Failures are checked by their
 * ApiException status.
 */
package app.api

import app.support.SupportCallReview
import app.support.SupportCaseCreate
import app.support.SupportCaseUpdate
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.LocalBackendServer
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class CaseApiClientTest {
    // Started per test: under Robolectric a class-level start would run before Android is set up.
    private lateinit var server: LocalBackendServer

    @Before fun start() { server = LocalBackendServer.start() }

    @After fun stop() = server.stop()

    /**
     * Runs the block in its own runBlocking and returns the status of the ApiException it threw; a
     * block that throws nothing, or throws another type, fails the cast.
     */
    private fun status(block: suspend () -> Unit): Int =
        runCatching { runBlocking { block() } }.exceptionOrNull().let { (it as ApiException).status }

    @Test
    fun createListUpdateAndReviewACall() = runBlocking {
        val (user, anna) = signedUp("anna")
        val api = CaseApiClient(appHttpClient(), user)
        val created = api.createCase(anna, SupportCaseCreate(UUID.randomUUID().toString(), "Bostadsbidrag", "Beslut om återkrav"))
        assertEquals(listOf(created.id), api.listCases(anna).map { it.id })
        // The update carries created.version, the version the server holds; the next test shows
        // that a different version gets 409.
        val updated = api.updateCase(anna, created.id, SupportCaseUpdate(created.version, "waiting", "2030-05-01", true, "", "Få beslutet omprövat", "", false))
        assertEquals("2030-05-01", updated.dueDate)
        assertEquals("plan", updated.nextStep.level)
        assertTrue(api.hasCalls(anna))

        // The call itself is placed through the voice backend, whose client joins in another issue.
        server.recordPlayPurchase("play-1", "voxa_premium_monthly")
        VoxaApiClient(appHttpClient(), sessions(), user).verifyPurchase("play-1", "voxa_premium_monthly")
        // The body names the case and its current version, which ties the placed call to this
        // case.
        val body = """{"destination_e164":"+46701234567","support_case_id":"${updated.id}","support_case_version":${updated.version},"goal":"Fråga om återkravet"}"""
        appOkHttpClient().newCall(
            Request.Builder().url("https://voice-backend.example/v1/telephony/bridge/calls").header("Authorization", "Bearer ${user.fetchIdToken()}")
                .post(body.toRequestBody("application/json".toMediaType())).build(),
        ).execute().use { assertEquals(200, it.code) }

        val call = api.listCalls(anna, updated.id).single()
        assertEquals("Fråga om återkravet", call.transcript.single().text)
        // Re-read after the call, so the pending count and the version sent with the review
        // reflect the call.
        val current = api.listCases(anna).single()
        assertEquals(1, current.pendingCallReviews)
        // The review carries both the case version and the call version. It clears the pending
        // count and sets the planned action.
        val reviewed = api.submitReview(anna, current.id, call.callId, SupportCallReview("Lovade svar inom en vecka", current.version, call.version, "Ring igen"))
        assertEquals(0, reviewed.pendingCallReviews)
        assertEquals("Ring igen", reviewed.plannedAction)
        assertTrue(api.listCalls(anna, updated.id).single().reviewed)
    }

    @Test
    fun staleVersionsAndAccountSwitchesFail() {
        val (user, bo) = signedUp("bo")
        val api = CaseApiClient(appHttpClient(), user)
        val case = runBlocking { api.createCase(bo, SupportCaseCreate(UUID.randomUUID().toString(), "Skatt", "")) }
        // A version one above the stored one is stale and must be answered with 409.
        val stale = SupportCaseUpdate(case.version + 1, "open", null, false, "", "", "", false)
        assertEquals(409, status { api.updateCase(bo, case.id, stale) })
        // Another account's cases are neither listed nor reachable.
        val (other, cecilia) = signedUp("cecilia")
        assertEquals(emptyList<Any>(), runBlocking { CaseApiClient(appHttpClient(), other).listCases(cecilia) })
        // The other account gets 404 rather than 403 for this case.
        assertEquals(404, status { CaseApiClient(appHttpClient(), other).updateCase(cecilia, case.id, stale) })
        user.signOut()
        // After sign-out, the same client gets 401 for a list it could read before.
        assertEquals(401, status { api.listCases(bo) })
    }

    @Test
    fun documentAnalysisNeedsMembershipAndReadsTheDeadline() {
        val (user, dana) = signedUp("dana")
        val api = CaseApiClient(appHttpClient(), user)
        val letter = "Beslut. Du ska betala tillbaka senast 2030-06-30. Kontakta oss vid frågor.".toByteArray()
        // Without a verified purchase, the analysis is refused with 402.
        assertEquals(402, status { api.analyzeDocument(dana, UUID.randomUUID().toString(), "application/pdf", letter) })
        server.recordPlayPurchase("play-2", "voxa_premium_monthly")
        runBlocking { VoxaApiClient(appHttpClient(), sessions(), user).verifyPurchase("play-2", "voxa_premium_monthly") }
        val case = runBlocking { api.analyzeDocument(dana, UUID.randomUUID().toString(), "application/pdf", letter) }
        // The deadline is read from the letter's text and becomes the case's due date, and the
        // sentence that held it is quoted.
        assertEquals("2030-06-30", case.dueDate)
        assertEquals("Du ska betala tillbaka senast 2030-06-30.", case.analysis?.deadlineQuote)
    }
}
