/*
 * Holds resumption state for ConferenceBridgeClient.endCall. invokeSuspend saves the resumed
 * value, marks label's sign bit and calls endCall again with null and this continuation.
 */
package app.voice4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EndCallContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    /**
     * Two untyped slots that this class only declares.
     */
    public Object L$0;
    public Object L$1;
    public final ConferenceBridgeClient outer;

    public EndCallContinuation(ConferenceBridgeClient bridgeClient, ContinuationImpl continuation) {
        super(continuation);
        this.outer = bridgeClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.endCall(null, this);
    }
}
