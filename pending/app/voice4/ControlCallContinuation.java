/*
 * Holds resumption state for ConferenceBridgeClient.controlCall. invokeSuspend stores the resumed
 * value, sets label's sign bit and calls controlCall again with two null arguments and this
 * object.
 */
package app.voice4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ControlCallContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    /**
     * Slots for a client, an object and a string, declared but not used inside this class.
     */
    public ConferenceBridgeClient L$0;
    public Object L$1;
    public String L$2;
    public final ConferenceBridgeClient outer;

    public ControlCallContinuation(ConferenceBridgeClient bridgeClient, ContinuationImpl continuation) {
        super(continuation);
        this.outer = bridgeClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.controlCall(null, null, this);
    }
}
