/*
 * Holds resumption state for PremiumBillingManager.queryProductInfos. invokeSuspend stores the
 * resumed value, marks label's sign bit and re-enters queryProductInfos with this object.
 */
package app.voice4;

import app.api.BillingAccount;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProductInfosContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    /**
     * A manager slot and a BillingAccount slot; this class never touches them.
     */
    public PremiumBillingManager L$0;
    public BillingAccount L$1;
    public final PremiumBillingManager outer;

    public ProductInfosContinuation(PremiumBillingManager manager, ContinuationImpl continuation) {
        super(continuation);
        this.outer = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.queryProductInfos(this);
    }
}
