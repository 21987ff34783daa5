/*
 * Holds resumption state for ConferenceBridgeClient.endConferenceCall. invokeSuspend keeps the
 * resumed value in result, sets label's sign bit and calls endConferenceCall again with null and
 * this object.
 */
package app.voice4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EndConferenceCallContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    /**
     * Two untyped slots; this class neither reads nor writes them.
     */
    public Object L$0;
    public Object L$1;
    public final ConferenceBridgeClient outer;

    public EndConferenceCallContinuation(ConferenceBridgeClient bridgeClient, ContinuationImpl continuation) {
        super(continuation);
        this.outer = bridgeClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.endConferenceCall(null, this);
    }
}
