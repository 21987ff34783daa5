/*
 * Holds resumption state for PremiumBillingManager.queryPurchases. invokeSuspend records the
 * resumed value and calls queryPurchases again with this object.
 */
package app.voice4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PurchasesContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PremiumBillingManager outer;

    public PurchasesContinuation(PremiumBillingManager manager, ContinuationImpl continuation) {
        super(continuation);
        this.outer = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets label's sign bit.
        this.label |= Integer.MIN_VALUE;
        return this.outer.queryPurchases(this);
    }
}
