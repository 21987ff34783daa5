/*
 * Holds resumption state for PremiumBillingManager.purchaseSubscription. invokeSuspend saves the
 * resumed value, sets label's sign bit and calls purchaseSubscription again with null and this
 * object.
 */
package app.voice4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PurchaseSubscriptionContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    /**
     * Four untyped slots and a string slot, only declared in this class.
     */
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public String L$4;
    public final PremiumBillingManager outer;

    public PurchaseSubscriptionContinuation(PremiumBillingManager manager, ContinuationImpl continuation) {
        super(continuation);
        this.outer = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.purchaseSubscription(null, this);
    }
}
