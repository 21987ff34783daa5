/*
 * Resumes getAuthorized: invokeSuspend stores the outcome, sets label's sign bit and calls
 * getAuthorized with a null first argument and itself; no locals beyond result and label are kept.
 */
package app.voice4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state for ConferenceBridgeClient.getAuthorized.
public final class SessionContinuation extends ContinuationImpl {

    public final ConferenceBridgeClient owner;

    public Object result;
    public int label;

    public SessionContinuation(ConferenceBridgeClient conferenceBridgeClient, ContinuationImpl continuation) {
        super(continuation);
        this.owner = conferenceBridgeClient;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getAuthorized(null, this);
    }
}
