/*
 * Holds resumption state for PremiumBillingManager.queryProductDetails. invokeSuspend records the
 * resumed value and calls queryProductDetails again with null and this object.
 */
package app.voice4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProductDetailsContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PremiumBillingManager outer;

    public ProductDetailsContinuation(PremiumBillingManager manager, ContinuationImpl continuation) {
        super(continuation);
        this.outer = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit of label.
        this.label |= Integer.MIN_VALUE;
        return this.outer.queryProductDetails(null, this);
    }
}
