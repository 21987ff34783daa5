/*
 * Tests the Subscription page content on its own, outside the navigation graph. It uses a view
 * model from conversationViewModel, signed up against a local backend server, and a plain activity
 * whose content calls subscriptionScreen with the collected state. Purchases come from
 * BillingClient.TestStore. Without a compose rule, the page is read and driven through its
 * semantics tree: texts lists every text in tree order, after picks the one following a label, and
 * click invokes a node's click action. awaitState polls the state while idling the main looper.
 */
package app.ui.screens

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.voice3.CallAssistantUiState
import app.voice3.ConversationViewModel
import app.voice3.conversationViewModel
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import java.time.Instant
import java.util.UUID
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
import org.robolectric.Shadows.shadowOf
import server.LocalBackendServer

@RunWith(RobolectricTestRunner::class)
class SubscriptionContentTest {
    private lateinit var server: LocalBackendServer

    @Before fun start() {
        server = LocalBackendServer.start()
        // Reset before every test so a purchase set by an earlier test does not carry over; the
        // first test relies on there being none.
        BillingClient.TestStore.setPurchase(null)
    }

    @After fun stop() {
        server.stop()
    }

    /** The view model as the app's Hilt factory builds it, signed up from the sign-in screen. */
    private fun signedInViewModel(): ConversationViewModel {
        val vm = conversationViewModel()
        vm.signUp("Karin", "karin.${UUID.randomUUID()}@example.se", "hemligt123")
        // Returns only once a billing message exists and billing is not busy, so the page starts
        // from a settled billing state.
        vm.awaitState { it.billingMessage != null && !it.billingBusy }
        return vm
    }

    /**
     * The Subscription route's page, reading the view model's state, with the refresh and purchase
     * callbacks the root screen hands the graph for it.
     */
    private fun show(vm: ConversationViewModel): ComponentActivity {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val state by vm.uiState.collectAsState()
            // subscriptionScreen returns a function of the column scope, and it is invoked here
            // with this Column's scope.
            Column { subscriptionScreen(state, VoiceActionFunction(vm, 19), DispatchFunctionRef(vm, 0))(this) }
        }
        return activity
    }

    private fun ConversationViewModel.awaitState(done: (CallAssistantUiState) -> Boolean): CallAssistantUiState {
        // Thirty-second deadline; if it passes, the last state is returned and the caller's
        // assertion on it fails.
        val end = System.currentTimeMillis() + 30_000
        while (!done(uiState.value) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // One more idle after the condition holds, so work posted together with the last change
        // runs before the state is returned.
        shadowOf(Looper.getMainLooper()).idle()
        return uiState.value
    }

    /**
     * Walks from the content frame through the view setContent added down to the compose root; the
     * casts throw if no content has been set.
     */
    private fun ComponentActivity.root(): ViewRootForTest =
        (findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest

    /**
     * Depth-first and in order: a node, then each child's subtree, which gives the order that
     * texts and after depend on.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /** The texts on screen in order, as a screen reader finds them. */
    private fun ComponentActivity.texts(): List<String> =
        root().semanticsOwner.unmergedRootSemanticsNode.all().flatMap { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
        }

    private fun ComponentActivity.click(label: String) {
        // Uses the merged tree, where a button's node carries both its label and OnClick; first
        // throws if no clickable node has exactly this label.
        val button = root().semanticsOwner.rootSemanticsNode.all().first { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } &&
                node.config.getOrNull(SemanticsActions.OnClick) != null
        }
        // The click action is called directly, with no touch event, so nothing lying over the
        // button can intercept it.
        button.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Rows are read as a label followed by its value: for the texts Plan, Inte aktiv,
     * after("Plan") gives "Inte aktiv".
     */
    private fun List<String>.after(label: String) = this[indexOf(label) + 1]

    @Test
    fun withoutAPurchaseTheScreenSaysNotAMemberAndABuyEndsUnpaid() {
        val vm = signedInViewModel()
        val screen = show(vm)
        // Billing must be idle again once the page is showing, before any of its texts are read.
        vm.awaitState { !it.billingBusy }
        var texts = screen.texts()
        assertTrue(texts.contains("Inget aktivt medlemskap är kopplat till ditt konto."))
        assertEquals("Inte aktiv", texts.after("Plan"))
        assertEquals("Ingen aktiv prenumeration", texts.after("Status"))
        // With no membership the expiry row shows an em dash.
        assertEquals("\u2014", texts.after("Giltig till"))

        screen.click("Teckna abonnemang via Google Play")
        // awaitState returns the state in which the cancel message appeared, and billing must not
        // be active in that state.
        assertFalse(vm.awaitState { it.billingMessage == "Köpet avbröts." }.billingIsActive)
        texts = screen.texts()
        assertTrue(texts.contains("Köpet avbröts."))
        assertEquals("Ingen aktiv prenumeration", texts.after("Status"))
        assertFalse(texts.contains("Hantera i Google Play"))
    }

    @Test
    fun aPurchaseVerifiedByTheServerShowsTheMembershipAndItsExpiry() {
        val vm = signedInViewModel()
        val screen = show(vm)
        vm.awaitState { !it.billingBusy }
        // Google Play's side of the purchase: the store records it and the billing stand-in completes the flow.
        server.recordPlayPurchase("play-karin", "voxa_premium_monthly")
        // Set up before the click: the server knows this purchase token, and TestStore will hand
        // back a Purchase with the same product and token.
        BillingClient.TestStore.setPurchase(Purchase(listOf("voxa_premium_monthly"), "play-karin"))

        screen.click("Teckna abonnemang via Google Play")
        // All three conditions must hold at once, so the texts below are read only after the page
        // has received the active membership and the usage data.
        assertTrue(vm.awaitState { it.billingIsActive && !it.billingBusy && it.controlPlaneUsage != null }.billingIsActive)
        val texts = screen.texts()
        assertTrue(texts.contains("Hantera i Google Play"))
        assertFalse(texts.contains("Teckna abonnemang via Google Play"))
        assertEquals("VOXA Premium", texts.after("Plan"))
        assertEquals("active", texts.after("Status"))
        // The expected date is the server-side expiry, cut by take(10) to the yyyy-MM-dd part of
        // the instant's UTC ISO string.
        val expiry = runBlocking { vm.billingManager.checkMembership() }.expiresAtMillis!!
        assertEquals(Instant.ofEpochMilli(expiry).toString().take(10), texts.after("Giltig till"))
    }
}
