/*
 * Keeps controlConferenceCall's client, an Object key and a String name across a suspension, then
 * re-enters controlConferenceCall with itself on resume.
 */
package app.voice4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state for ConferenceBridgeClient.controlConferenceCall.
public final class KeyedContinuation extends ContinuationImpl {

    public final ConferenceBridgeClient owner;

    public Object result;
    public int label;

    public ConferenceBridgeClient store;
    public Object key;
    public String name;

    public KeyedContinuation(ConferenceBridgeClient conferenceBridgeClient, ContinuationImpl continuation) {
        super(continuation);
        this.owner = conferenceBridgeClient;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Both parameters are passed as null; only the continuation argument carries anything.
        return this.owner.controlConferenceCall(null, null, this);
    }
}
