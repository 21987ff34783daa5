/*
 * Holds resumption state for ConferenceBridgeClient.testVoice. invokeSuspend records the resumed
 * value and calls testVoice again with null, false and this object.
 */
package app.voice4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TestVoiceContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    /**
     * Slots for a client, an object and a boolean; this class only declares them.
     */
    public ConferenceBridgeClient L$0;
    public Object L$1;
    public boolean Z$0;
    public final ConferenceBridgeClient outer;

    public TestVoiceContinuation(ConferenceBridgeClient bridgeClient, ContinuationImpl continuation) {
        super(continuation);
        this.outer = bridgeClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets just the sign bit of label.
        this.label |= Integer.MIN_VALUE;
        return this.outer.testVoice(null, false, this);
    }
}
