/*
 * Holds resumption state for PremiumBillingManager.checkMembership, with slots for a manager, a
 * string, a BillingAccount, an Iterator and a Billing Library Purchase. invokeSuspend stores the
 * resumed value and re-enters checkMembership with this object.
 */
package app.voice4;

import app.api.BillingAccount;
import com.android.billingclient.api.Purchase;
import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MembershipContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public PremiumBillingManager L$0;
    public String L$1;
    public BillingAccount L$2;
    /**
     * The iterator and purchase slots are declared here but never read or written by this class.
     */
    public Iterator L$3;
    public Purchase L$4;
    public final PremiumBillingManager outer;

    public MembershipContinuation(PremiumBillingManager manager, ContinuationImpl continuation) {
        super(continuation);
        this.outer = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit of label is set.
        this.label |= Integer.MIN_VALUE;
        return this.outer.checkMembership(this);
    }
}
