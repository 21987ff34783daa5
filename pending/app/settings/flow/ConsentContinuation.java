/*
 * Holds the suspended state of ConsentManager.requestConsent. On resume it stores the value in
 * resumeState, sets the sign bit of label and calls requestConsent again with the placeholder
 * arguments null and false, passing itself.
 */
package app.settings.flow;

import app.support.ConsentType;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConsentContinuation extends ContinuationImpl {

    public ConsentManager source;
    public boolean flag;

    public ConsentType result;

    public Object resumeState;
    public final ConsentManager owner;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resumeState = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.requestConsent(null, false, this);
    }

    public ConsentContinuation(ConsentManager consentManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = consentManager;
    }
}
