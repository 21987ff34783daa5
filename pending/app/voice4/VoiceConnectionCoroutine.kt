package app.voice4

import app.billing.BillingConnectionListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/** Block that starts the billing connection on the main thread and suspends until the listener resumes it. */
internal fun PremiumBillingManager.startBillingConnection(): suspend CoroutineScope.() -> Boolean = {
    withContext(Dispatchers.Main.immediate) {
        // Suspends until BillingConnectionListener resumes the continuation; startConnection is
        // called on the main thread.
        suspendCancellableCoroutine { continuation ->
            billingClient.startConnection(BillingConnectionListener(continuation, this@startBillingConnection))
        }
    }
}
