package app.voice4;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuation;

/**
 * Cancellation-style callback that takes a Throwable and clears the manager's pendingPurchase if
 * it still refers to the continuation captured at construction. invoke always returns Unit.
 */
public final class PendingPurchaseCleanup implements Function1 {
    public final PremiumBillingManager owner;
    public final CancellableContinuation continuation;

    public PendingPurchaseCleanup(CancellableContinuation continuation, PremiumBillingManager manager) {
        this.owner = manager;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        PremiumBillingManager owner = this.owner;
        // Identity comparison, so a newer pending continuation stored after this one stays in
        // place.
        if (owner.pendingPurchase == this.continuation) {
            owner.pendingPurchase = null;
        }
        return Unit.INSTANCE;
    }
}
