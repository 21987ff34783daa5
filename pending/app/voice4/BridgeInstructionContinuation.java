/*
 * Holds resumption state for ConferenceBridgeClient.sendBridgeInstruction. invokeSuspend saves the
 * resumed value, sets label's sign bit and calls sendBridgeInstruction again with null for its
 * first two arguments.
 */
package app.voice4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BridgeInstructionContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    /**
     * Slots for a client, an object and a string; this class never reads or writes them.
     */
    public ConferenceBridgeClient L$0;
    public Object L$1;
    public String L$2;
    public final ConferenceBridgeClient outer;

    public BridgeInstructionContinuation(ConferenceBridgeClient bridgeClient, ContinuationImpl continuation) {
        super(continuation);
        this.outer = bridgeClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.sendBridgeInstruction(null, null, this);
    }
}
