/*
 * Holds resumption state for PremiumBillingManager.ensureBillingReady, with slots for a manager
 * and an AccessLock. invokeSuspend stores the resumed value and re-enters ensureBillingReady with
 * this object.
 */
package app.voice4;

import app.sync.AccessLock;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BillingReadyContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public PremiumBillingManager L$0;
    public AccessLock L$1;
    public final PremiumBillingManager outer;

    public BillingReadyContinuation(PremiumBillingManager manager, ContinuationImpl continuation) {
        super(continuation);
        this.outer = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit of label changes here.
        this.label |= Integer.MIN_VALUE;
        return this.outer.ensureBillingReady(this);
    }
}
