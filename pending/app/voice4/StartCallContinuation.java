/*
 * Holds resumption state for ConferenceBridgeClient.startCall. invokeSuspend saves the resumed
 * value, sets label's sign bit and re-enters startCall with null and this object.
 */
package app.voice4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StartCallContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    /**
     * Client, object and string slots that this class never reads or writes.
     */
    public ConferenceBridgeClient L$0;
    public Object L$1;
    public String L$2;
    public final ConferenceBridgeClient outer;

    public StartCallContinuation(ConferenceBridgeClient bridgeClient, ContinuationImpl continuation) {
        super(continuation);
        this.outer = bridgeClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.startCall(null, this);
    }
}
