/*
 * Resume holder for ConsentChecker.checkConsent. invokeSuspend stores the resumed value in result,
 * sets the sign bit of resumeState and calls checkConsent again with a null consent type and
 * itself.
 */
package app.settings.flow;

import app.support.ConsentType;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendedCallContinuation extends ContinuationImpl {

    public ConsentType source;

    public Object result;
    public int resumeState;

    public final ConsentChecker owner;

    public SuspendedCallContinuation(ConsentChecker consentChecker, ContinuationImpl continuation) {
        super(continuation);
        this.owner = consentChecker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.checkConsent(null, this);
    }
}
