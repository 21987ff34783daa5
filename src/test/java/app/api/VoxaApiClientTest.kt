/*
 * Runs VoxaApiClient against a local backend. A newly signed-up account starts with no
 * entitlements and no allowed scans. A purchase recorded on the server's Play side is then
 * verified, and that turns on an active entitlement, a subscription, a scan quota and voice
 * creation. The second test covers refusals from verifyPurchase: 422 for a token the server never
 * recorded and 409 for one another account already claimed, with no entitlement granted in either
 * case.
 */
package app.api

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.LocalBackendServer

@RunWith(RobolectricTestRunner::class)
class VoxaApiClientTest {
    // Started per test: under Robolectric a class-level start would run before Android is set up.
    private lateinit var server: LocalBackendServer

    @Before fun start() { server = LocalBackendServer.start() }

    @After fun stop() = server.stop()

    @Test
    fun entitlementsSubscriptionsAndUsage() = runBlocking {
        // signedUp returns a pair, and its second value must equal the key the client reports.
        val (user, karin) = signedUp("karin")
        val api = VoxaApiClient(appHttpClient(), sessions(), user)
        assertEquals(karin, api.accountKey)
        val account = api.getAccount()
        assertEquals("com.nortador.premium", account.packageName)
        assertEquals(emptyList<Any>(), api.getEntitlements())
        assertEquals(0, api.getUsage().allowedScans)

        // The purchase is recorded at the server before verification, because verifyPurchase
        // succeeds only for tokens the server knows.
        server.recordPlayPurchase("play-karin", "voxa_premium_monthly")
        // single() requires the account to offer exactly one product, and that product's key is
        // the one verified.
        val verified = api.verifyPurchase("play-karin", account.products.keys.single())
        assertEquals("active", verified.status)
        assertTrue(verified.expiresAtMillis!! > System.currentTimeMillis())
        assertEquals(listOf("active"), api.getEntitlements().map { it.status })
        assertEquals("VOXA Premium", api.getSubscriptions().single().plan)
        // Before activation the account was allowed 0 scans; the verified purchase raises the
        // remaining count to 20.
        assertEquals(20, api.getUsage().remainingScans)
        val voice = api.createVoice(VoiceProfileCreatePayload("Min röst"))
        assertEquals(listOf(voice.id), api.getVoices().map { it.id })
    }

    @Test
    fun aPurchasePlayDoesNotKnowOrAnotherAccountsIsRefused() {
        server.recordPlayPurchase("play-lisa", "voxa_premium_monthly")
        // One account claims the token first, so the second account's attempt finds it already
        // taken.
        runBlocking { VoxaApiClient(appHttpClient(), sessions(), signedUp("lisa").first).verifyPurchase("play-lisa", "voxa_premium_monthly") }
        val api = VoxaApiClient(appHttpClient(), sessions(), signedUp("mats").first)
        val unknown = runCatching { runBlocking { api.verifyPurchase("made-up", "voxa_premium_monthly") } }.exceptionOrNull() as ApiException
        assertEquals(422, unknown.status)
        val taken = runCatching { runBlocking { api.verifyPurchase("play-lisa", "voxa_premium_monthly") } }.exceptionOrNull() as ApiException
        assertEquals(409, taken.status)
        // Neither refused verification left an entitlement behind.
        assertEquals(emptyList<Any>(), runBlocking { api.getEntitlements() })
    }
}
