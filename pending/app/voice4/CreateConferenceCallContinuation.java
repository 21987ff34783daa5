/*
 * Holds resumption state for ConferenceBridgeClient.createConferenceCall. invokeSuspend records
 * the resumed value, sets label's sign bit and re-enters createConferenceCall with a null request
 * and this object.
 */
package app.voice4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CreateConferenceCallContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    /**
     * A client slot and an untyped slot; nothing in this class touches them.
     */
    public ConferenceBridgeClient L$0;
    public Object L$1;
    public final ConferenceBridgeClient outer;

    public CreateConferenceCallContinuation(ConferenceBridgeClient bridgeClient, ContinuationImpl continuation) {
        super(continuation);
        this.outer = bridgeClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.createConferenceCall(null, this);
    }
}
