/*
 * Lists monthly subscription plans, reports membership and runs a purchase by combining Google
 * Play Billing with the control-plane server. Each public entry point first loads the account
 * config from ControlPlaneApi and goes to Play only when purchases are enabled and the package
 * name matches. The Play connection is opened lazily by ensureBillingReady. Callback-style Play
 * calls are wrapped in suspendCancellableCoroutine with 15-second timeouts, and a purchase parks
 * its continuation in pendingPurchase until onPurchasesUpdated delivers the result. Membership
 * comes from server entitlements after local Play purchases are sent for verification, and
 * accountKey is re-read between steps so a change of account discards the answer.
 */
package app.voice4

import android.app.Activity
import android.app.Application
import android.content.Context
import app.bridge.model.ActivityMessageHandler
import app.bridge.model.BillingOperationResult
import app.bridge.model.EntitlementState
import app.bridge.model.SubscriptionPlan
import app.api.ControlPlaneApi
import app.ui.screens.FeatureParser
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The class is both Play's purchases listener, set on the client builder, and an
 * ActivityMessageHandler. Construction casts applicationContext to Application to register a
 * lifecycle callback, so that cast throws if the context does not resolve to an Application.
 */
class PremiumBillingManager(
    context: Context,
    private val controlPlaneApi: ControlPlaneApi,
) : PurchasesUpdatedListener, ActivityMessageHandler {
    /**
     * Serializes connection attempts, so a second caller waits for the first attempt instead of
     * calling startConnection again.
     */
    private val connectionMutex = Mutex()
    /**
     * Lets only one purchaseSubscription run at a time, so pendingPurchase never has to hold more
     * than one continuation.
     */
    private val purchaseMutex = Mutex()
    /**
     * Weak, so the manager does not keep a finished Activity alive. It is replaced on each resume
     * and read on the main thread when a flow is launched; if the Activity is gone,
     * launchBillingFlow returns an error result instead.
     */
    var activityRef: WeakReference<Activity?> = WeakReference(null)
    /**
     * Non-null only while a billing flow is open; it is cleared by onPurchasesUpdated, by
     * cancellation, or when the launch fails.
     */
    private var pendingPurchase: CancellableContinuation<BillingResult>? = null
    /**
     * The listener is this instance, so every purchase update goes to onPurchasesUpdated. Pending
     * purchases are enabled for one-time products.
     */
    private val billingClient: BillingClient =
        BillingClient.newBuilder(context)
            .setListener(this)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()

    init {
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(
            CurrentActivityTracker(this),
        )
    }

    /**
     * Returns an empty list in three cases: a failed account load, a disabled or mismatched
     * config, or a Play connection that is not OK. CancellationException is rethrown before the
     * general catch so that coroutine cancellation still propagates.
     */
    override suspend fun queryProductInfos(): List<SubscriptionPlan> {
        val config = try {
            controlPlaneApi.getAccount()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return emptyList()
        }
        if (!config.purchasesEnabled || config.packageName != "com.nortador.premium") {
            return emptyList()
        }
        val readyBillingResult = ensureBillingReady()
        if (readyBillingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            return emptyList()
        }
        // Product IDs are the keys of config.products, and products without a qualifying monthly
        // base plan are dropped. The label uses the first pricing phase; for example, a
        // formattedPrice of "49 kr" becomes "49 kr/mån".
        return queryProductDetails(config.products.keys).mapNotNull { productDetails ->
            val phase = findMonthlyOffer(productDetails)?.pricingPhases?.pricingPhaseList?.first()
                ?: return@mapNotNull null
            SubscriptionPlan(
                id = productDetails.productId,
                title = productDetails.name,
                priceLabel = "${phase.formattedPrice}/mån",
                featureSummary = productDetails.description.takeIf { it.isNotBlank() }?.let(FeatureParser::parse).orEmpty(),
            )
        }
    }

    /**
     * Returns a failure state with requiresOnlineValidation true in three cases: no one is logged
     * in, the account changes mid-check, or any non-cancellation error occurs.
     * purchaseSubscription refuses to start a purchase on such a state.
     */
    override suspend fun checkMembership(): EntitlementState {
        // The key read at entry serves as a generation marker. Each later comparison with the
        // current key detects a sign-out or account switch during a suspending call.
        val generation = controlPlaneApi.accountKey
            ?: return membershipFailure("Logga in för att se ditt medlemskap.")
        return try {
            val config = controlPlaneApi.getAccount()
            if (config.purchasesEnabled && config.packageName == "com.nortador.premium") {
                val readyBillingResult = ensureBillingReady()
                if (readyBillingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Qualifying local purchases are sent to the server through verifyPurchase.
                    // The membership returned comes from getEntitlements, read after this loop, so
                    // purchases verified here can count there.
                    queryPurchases().forEach { purchase ->
                        if (generation != controlPlaneApi.accountKey) return membershipFailure("Kontot har ändrats.")
                        // Only the first product of a purchase that appears in config.products is
                        // verified; purchases with no configured product are skipped.
                        val productId = purchase.products.firstOrNull { it in config.products }
                        if (
                            productId != null &&
                            purchase.purchaseState == Purchase.PurchaseState.PURCHASED &&
                            purchase.accountIdentifiers?.obfuscatedAccountId.let {
                                it == null || it == config.obfuscatedAccountId
                            }
                        ) {
                            val validated = controlPlaneApi.verifyPurchase(purchase.purchaseToken, productId)
                            if (generation != controlPlaneApi.accountKey) return membershipFailure("Kontot har ändrats.")
                            if (
                                validated.status in setOf("active", "grace") &&
                                (validated.expiresAtMillis ?: 0L) > System.currentTimeMillis()
                            ) {
                                purchase.purchaseToken
                            }
                        }
                    }
                }
            }
            // The first entitlement with status active or grace wins. With an expiry, that expiry
            // must lie in the future; without one, the entitlement counts only if its source is
            // not one of the three listed. Example: grace expiring in an hour is chosen with
            // inGrace true, while active with no expiry and source "rtdn" is skipped.
            val entitlement = controlPlaneApi.getEntitlements().firstOrNull { candidate ->
                if (candidate.status !in setOf("active", "grace")) return@firstOrNull false
                val expiresAt = candidate.expiresAtMillis
                if (expiresAt != null) {
                    expiresAt > System.currentTimeMillis()
                } else {
                    candidate.source !in setOf("google_play", "rtdn", "reconciliation")
                }
            }
            // Checked after the entitlement fetch too, so an answer loaded for the previous
            // account is never returned.
            if (generation != controlPlaneApi.accountKey) return membershipFailure("Kontot har ändrats.")
            // A definite no-membership answer. requiresOnlineValidation stays false, which lets
            // purchaseSubscription continue.
            if (entitlement == null) {
                EntitlementState(
                    planName = "Inget medlemskap",
                    active = false,
                    requiresOnlineValidation = false,
                    inGrace = false,
                    expiresAtMillis = null,
                    statusMessage = "Inget aktivt medlemskap är kopplat till ditt konto.",
                )
            } else {
                EntitlementState(
                    planName = entitlement.plan,
                    active = true,
                    requiresOnlineValidation = false,
                    inGrace = entitlement.status == "grace",
                    expiresAtMillis = entitlement.expiresAtMillis,
                    statusMessage = "Medlemskapet har verifierats för ditt NORDA-konto.",
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            membershipFailure("Medlemskapet kunde inte verifieras. Försök igen när anslutningen fungerar.")
        }
    }

    /**
     * MainActivity calls this each time it comes to the front. It becomes the Activity a purchase
     * is launched from, and membership is checked again, so a purchase that Play finished while the
     * app was away reaches the server's verification.
     */
    override suspend fun onActivityResumed(activity: Activity) {
        // Stored before the check so that a purchase launched in the meantime can use this
        // Activity.
        activityRef = WeakReference(activity)
        checkMembership()
    }

    /**
     * Only completes the waiting launchBillingFlow continuation with the result and ignores the
     * purchase list. Purchases are read later through queryPurchases in checkMembership. An update
     * that arrives with no flow waiting is dropped.
     */
    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<com.android.billingclient.api.Purchase>?) {
        val continuation = pendingPurchase
        // Cleared before resuming, so a second update cannot resume the same continuation.
        pendingPurchase = null
        if (continuation?.isActive == true) continuation.resume(result)
    }

    /**
     * When the client is already ready, returns a synthesized OK result. Otherwise it waits up to
     * 15 seconds for setup, and a timeout becomes a SERVICE_UNAVAILABLE result from errorResult.
     */
    private suspend fun ensureBillingReady(): BillingResult = connectionMutex.withLock {
        if (billingClient.isReady) {
            return@withLock BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        }
        withTimeoutOrNull(15_000L) {
            suspendCancellableCoroutine { continuation ->
                billingClient.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        // The isActive guards make a late callback do nothing once the
                        // continuation has been resumed or cancelled; a second resume would throw.
                        if (continuation.isActive) continuation.resume(billingResult)
                    }

                    // A disconnect before setup completes is reported as SERVICE_UNAVAILABLE. A
                    // disconnect after setup finds the continuation already resumed and is ignored
                    // here.
                    override fun onBillingServiceDisconnected() {
                        if (continuation.isActive) {
                            continuation.resume(
                                BillingResult.newBuilder()
                                    .setResponseCode(BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE)
                                    .setDebugMessage("Google Play disconnected.")
                                    .build(),
                            )
                        }
                    }
                })
            }
        } ?: errorResult("Google Play svarar inte.")
    }

    /**
     * Checks run in this order: logged in, purchases enabled for this package, product configured,
     * Play connected, no verified or unverifiable membership, no local Play purchase for a
     * configured product, then details and monthly offer found. After an OK flow for the same
     * account, success is judged by re-checking membership.
     */
    override suspend fun purchaseSubscription(productId: String): BillingOperationResult = purchaseMutex.withLock {
        val generation = controlPlaneApi.accountKey
            ?: return@withLock BillingOperationResult(
                false,
                "Logga in innan du köper ett medlemskap.",
            )
        try {
            val config = controlPlaneApi.getAccount()
            if (
                !config.purchasesEnabled ||
                config.packageName != "com.nortador.premium"
            ) {
                return@withLock BillingOperationResult(
                    false,
                    "Köp är inte tillgängliga för den här appversionen ännu.",
                )
            }
            if (productId !in config.products) {
                return@withLock BillingOperationResult(
                    false,
                    "Abonnemanget är inte tillgängligt.",
                )
            }
            val readyBillingResult = ensureBillingReady()
            if (readyBillingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                return@withLock BillingOperationResult(false, "Google Play kunde inte anslutas.")
            }
            // checkMembership does not take purchaseMutex, so calling it while holding that mutex
            // cannot deadlock.
            val currentMembership = checkMembership()
            // An unknown state, such as offline or an account change, blocks the purchase, so
            // existing membership is confirmed before a new one can start.
            if (currentMembership.requiresOnlineValidation) {
                return@withLock BillingOperationResult(
                    false,
                    "Ditt befintliga medlemskap måste kunna kontrolleras innan ett nytt köp kan startas.",
                )
            }
            if (currentMembership.active) {
                return@withLock BillingOperationResult(
                    false,
                    "Du har redan ett medlemskap. Hantera det via Google Play eller NORDA-support.",
                )
            }
            val activePurchases = queryPurchases()
            // Any local Play subscription for a configured product blocks a new purchase, whatever
            // its purchase state.
            if (activePurchases.any { purchase -> purchase.products.any { it in config.products } }) {
                return@withLock BillingOperationResult(
                    false,
                    "Google Play har redan ett pågående eller befintligt köp. Slutför eller återställ det på rätt NORDA-konto innan du köper igen.",
                )
            }
            val productDetails = queryProductDetails(setOf(productId)).firstOrNull()
                ?: return@withLock BillingOperationResult(false, "Google Play kunde inte hämta abonnemanget.")
            val offer = findMonthlyOffer(productDetails)
                ?: return@withLock BillingOperationResult(false, "Månadsabonnemanget är inte tillgängligt.")
            val billingResult = launchBillingFlow(generation, config, productDetails, offer)
            when {
                billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED ->
                    BillingOperationResult(false, "Köpet avbröts.")
                // A changed account after the flow counts as failure even when Play returned OK.
                billingResult.responseCode != BillingClient.BillingResponseCode.OK ||
                    generation != controlPlaneApi.accountKey ->
                    BillingOperationResult(false, "Köpet kunde inte bekräftas för ditt konto.")
                else -> {
                    // Succeeds only when the refreshed check reports an active, verified
                    // membership. For example, a Play OK whose token the server has not accepted
                    // yet returns false with the no-membership message.
                    val refreshed = checkMembership()
                    BillingOperationResult(
                        refreshed.active && !refreshed.requiresOnlineValidation,
                        refreshed.statusMessage,
                    )
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Every non-cancellation error lands here, including a queryPurchases failure or
            // timeout and an error from checkMembership's first account check.
            BillingOperationResult(
                false,
                "Köpet kunde inte bekräftas. Återställ köp innan du försöker köpa igen.",
            )
        }
    }

    /**
     * Queries subscription products. An error response and a 15-second timeout both yield an empty
     * list, so callers cannot tell a failure from an unknown product.
     */
    private suspend fun queryProductDetails(
        productIds: Set<String>,
    ): List<ProductDetails> {
        // Skips the Play call when there is nothing to query.
        if (productIds.isEmpty()) return emptyList()
        return withTimeoutOrNull(15_000L) {
            suspendCancellableCoroutine { continuation ->
                billingClient.queryProductDetailsAsync(
                    QueryProductDetailsParams.newBuilder().setProductList(
                        productIds.map {
                            QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(it)
                                .setProductType(BillingClient.ProductType.SUBS)
                                .build()
                        },
                    ).build(),
                ) { result: BillingResult, details: List<ProductDetails> ->
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                        if (continuation.isActive) continuation.resume(details)
                    } else {
                        if (continuation.isActive) continuation.resume(emptyList())
                    }
                }
            }
        }.orEmpty()
    }

    /**
     * Unlike queryProductDetails, failures here throw rather than return empty. An error response
     * arrives through resumeWithException and a timeout throws directly, so "could not check" is
     * never mistaken for "no purchases". Both callers catch these in their general handler.
     */
    private suspend fun queryPurchases(): List<com.android.billingclient.api.Purchase> =
        withTimeoutOrNull(15_000L) {
            suspendCancellableCoroutine { continuation ->
                billingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                ) { result: BillingResult, purchases: List<com.android.billingclient.api.Purchase> ->
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                        if (continuation.isActive) continuation.resume(purchases)
                    } else {
                        if (continuation.isActive) {
                            continuation.resumeWithException(
                                IllegalStateException("Could not query local purchases."),
                            )
                        }
                    }
                }
            }
        } ?: throw IllegalStateException("Purchase lookup timed out")

    /**
     * Runs on the main thread because the flow is launched with the current Activity. immediate
     * skips a redispatch when the caller is already on main.
     */
    private suspend fun launchBillingFlow(
        accountKey: String,
        config: app.api.AppConfig,
        productDetails: ProductDetails,
        offer: ProductDetails.SubscriptionOfferDetails,
    ): BillingResult = withContext(Dispatchers.Main.immediate) {
        val activity = activityRef.get() ?: return@withContext errorResult("Öppna appen framför köpet och försök igen.")
        // The continuation is stored before launching, so an onPurchasesUpdated that arrives right
        // away still finds it. Cancellation clears it.
        suspendCancellableCoroutine { continuation ->
            pendingPurchase = continuation
            continuation.invokeOnCancellation { pendingPurchase = null }
            val result = billingClient.launchBillingFlow(
                activity,
                BillingFlowParams.newBuilder().setProductDetailsParamsList(
                    listOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails)
                            .setOfferToken(offer.offerToken)
                            .build(),
                    ),
                ).setObfuscatedAccountId(config.obfuscatedAccountId).setObfuscatedProfileId(accountKey).build(),
            )
            // A non-OK launch result means no flow opened and no update will follow, so the
            // continuation is resumed here. On OK, the coroutine waits for onPurchasesUpdated.
            if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                pendingPurchase = null
                if (continuation.isActive) continuation.resume(result)
            }
        }
    }

    // Base plan (no offer id) whose first phase bills monthly and recurs indefinitely.
    private fun findMonthlyOffer(
        productDetails: ProductDetails,
    ): ProductDetails.SubscriptionOfferDetails? =
        productDetails.subscriptionOfferDetails?.firstOrNull { offer ->
            offer.offerId == null &&
                offer.pricingPhases.pricingPhaseList.firstOrNull()?.run {
                    // "P1M" is the ISO 8601 one-month period. A yearly base plan, or one limited
                    // to a fixed number of cycles, is not chosen.
                    billingPeriod == "P1M" && recurrenceMode == ProductDetails.RecurrenceMode.INFINITE_RECURRING
                } == true
        }

    /**
     * Gives local failures the same non-OK code as a Play outage, so callers need only check for
     * OK.
     */
    private fun errorResult(message: String): BillingResult =
        BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE)
            .setDebugMessage(message).build()

    /**
     * Setting requiresOnlineValidation true is how purchaseSubscription tells "membership unknown"
     * from "not a member".
     */
    private fun membershipFailure(message: String) = EntitlementState(
        planName = "Inget medlemskap",
        active = false,
        requiresOnlineValidation = true,
        inGrace = false,
        expiresAtMillis = null,
        statusMessage = message,
    )
}
