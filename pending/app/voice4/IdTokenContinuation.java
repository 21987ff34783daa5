/*
 * Holds resumption state for ConferenceBridgeClient.fetchIdToken. invokeSuspend keeps the resumed
 * value in result and re-enters fetchIdToken with this object.
 */
package app.voice4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IdTokenContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    /**
     * Slots for a client and a string; only declared here.
     */
    public ConferenceBridgeClient L$0;
    public String L$1;
    public final ConferenceBridgeClient outer;

    public IdTokenContinuation(ConferenceBridgeClient bridgeClient, ContinuationImpl continuation) {
        super(continuation);
        this.outer = bridgeClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets just the sign bit of label.
        this.label |= Integer.MIN_VALUE;
        return this.outer.fetchIdToken(this);
    }
}
