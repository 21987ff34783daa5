/*
 * Tests PremiumBillingManager's plan listing, purchase flow and membership check against two
 * control-plane sources. One is the real VoxaApiClient on LocalBackendServer; the other is the
 * in-file ControlPlane, which supplies account settings and entitlements the server never returns.
 * The Play side is driven through BillingClient.TestStore, whose purchase is cleared before each
 * test. Membership follows the server's entitlements rather than the store purchase alone, so an
 * unverified purchase does not count.
 */
package app.voice4

import android.app.Activity
import app.api.AppConfig
import app.api.BillingAccount
import app.api.ControlPlaneApi
import app.api.VoxaApiClient
import app.api.appHttpClient
import app.api.sessions
import app.api.signedUp
import app.bridge.model.BillingOperationResult
import app.bridge.model.ControlPlaneEntitlement
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.LocalBackendServer

@RunWith(RobolectricTestRunner::class)
class PremiumBillingManagerTest {
    private lateinit var server: LocalBackendServer

    @Before fun start() {
        server = LocalBackendServer.start()
        // TestStore is set through the class and shared across tests, so a purchase left by an
        // earlier test is cleared. With null, the purchase flow ends as cancelled.
        BillingClient.TestStore.setPurchase(null)
    }

    @After fun stop() = server.stop()

    /** The manager as ServiceFactory bindings 3 and 4 build it, with an Activity in front. */
    private fun manager(api: ControlPlaneApi) = PremiumBillingManager(RuntimeEnvironment.getApplication(), api)
        .also { Robolectric.buildActivity(Activity::class.java).setup() }

    private fun voxa(name: String) = VoxaApiClient(appHttpClient(), sessions(), signedUp(name).first)

    @Test
    fun withoutAPurchaseTheUserIsNoMemberAndTheFlowEndsUnpaid() = runBlocking {
        val billing = manager(voxa("karin"))
        assertEquals(listOf("99,00 kr/mån"), billing.queryProductInfos().map { it.priceLabel })
        val membership = billing.checkMembership()
        // No purchase and no entitlement: the user is neither active nor waiting for online
        // validation.
        assertFalse(membership.active || membership.requiresOnlineValidation)
        // An empty TestStore makes the purchase flow report cancellation, with the message shown
        // to the user.
        assertEquals(BillingOperationResult(false, "Köpet avbröts."), billing.purchaseSubscription("voxa_premium_monthly"))
    }

    @Test
    fun aPurchaseIsVerifiedByTheServerWhoseEntitlementDecides() = runBlocking {
        val api = voxa("karin")
        val billing = manager(api)
        server.recordPlayPurchase("play-karin", "voxa_premium_monthly")
        // The server already knows this token, so the verification that follows the Play purchase
        // succeeds.
        BillingClient.TestStore.setPurchase(Purchase(listOf("voxa_premium_monthly"), "play-karin"))
        assertTrue(billing.purchaseSubscription("voxa_premium_monthly").success)
        val membership = billing.checkMembership()
        assertTrue(membership.active)
        // The membership expiry is taken from the server's entitlement, which shows the server's
        // answer decides it.
        assertEquals(api.getEntitlements().single().expiresAtMillis, membership.expiresAtMillis)
        assertTrue(membership.expiresAtMillis!! > System.currentTimeMillis())
        // Once the first purchase has succeeded, a repeat purchase of the same product is expected
        // to fail.
        assertFalse(billing.purchaseSubscription("voxa_premium_monthly").success)
    }

    @Test
    fun aPurchasePlayFinishedBeforeTheServerKnewItIsVerifiedWhenTheActivityResumes() = runBlocking {
        val api = voxa("karin")
        val billing = manager(api)
        BillingClient.TestStore.setPurchase(Purchase(listOf("voxa_premium_monthly"), "play-late"))
        // The server does not know this token yet, so verification fails and the purchase reports
        // failure.
        assertFalse(billing.purchaseSubscription("voxa_premium_monthly").success)
        server.recordPlayPurchase("play-late", "voxa_premium_monthly")
        // Resuming an Activity makes the manager verify the pending Play purchase again. This time
        // it succeeds and leaves an active entitlement on the server.
        billing.onActivityResumed(Robolectric.buildActivity(Activity::class.java).setup().get())
        assertEquals(listOf("active"), api.getEntitlements().map { it.status })
    }

    /** Control-plane answers the local server never gives: other configurations and entitlements. */
    private class ControlPlane(val account: AppConfig, val entitlements: List<ControlPlaneEntitlement> = emptyList()) : ControlPlaneApi {
        override val accountKey = "karin"
        override fun currentAccountId() = accountKey
        override suspend fun getAccount() = account
        override suspend fun getEntitlements() = entitlements
        override suspend fun verifyPurchase(purchaseToken: String, productId: String) = error("no purchase")
    }

    /**
     * The defaults give a case where plans appear, so each argument can be changed on its own to
     * show which one hides them.
     */
    private fun account(pkg: String = "com.nortador.premium", enabled: Boolean = true) =
        BillingAccount("obf", pkg, enabled, mapOf("voxa_premium_monthly" to "VOXA Premium"))

    /**
     * Only status, source and expiry vary. The product id matches the key in the account's product
     * map.
     */
    private fun entitlement(status: String, expiresAt: Long?, source: String) =
        ControlPlaneEntitlement("voxa_premium_monthly", "VOXA Premium", status, null, null, source, expiresAt)

    @Test
    fun plansOnlyWhenTheServerEnablesPurchasesForThisPackage() = runBlocking {
        assertEquals(1, manager(ControlPlane(account())).queryProductInfos().size)
        assertEquals(0, manager(ControlPlane(account(enabled = false))).queryProductInfos().size)
        assertEquals(0, manager(ControlPlane(account(pkg = "com.example.other"))).queryProductInfos().size)
    }

    @Test
    fun anExpiredEntitlementDoesNotCount() = runBlocking {
        val now = System.currentTimeMillis()
        // The status is active, but an expiry one second in the past keeps it from counting.
        assertFalse(manager(ControlPlane(account(), listOf(entitlement("active", now - 1000, "google_play")))).checkMembership().active)
        // A grace entitlement expiring a minute ahead reports inGrace.
        assertTrue(manager(ControlPlane(account(), listOf(entitlement("grace", now + 60_000, "google_play")))).checkMembership().inGrace)
    }

    @Test
    fun aStoreEntitlementWithoutExpiryDoesNotCount() = runBlocking {
        // For these three store sources, an active entitlement with no expiry is expected not to
        // make the user a member.
        for (source in listOf("google_play", "rtdn", "reconciliation")) {
            assertFalse(manager(ControlPlane(account(), listOf(entitlement("active", null, source)))).checkMembership().active)
        }
        // An organisation entitlement counts without any expiry.
        assertTrue(manager(ControlPlane(account(), listOf(entitlement("active", null, "organisation")))).checkMembership().active)
    }
}
