/*
 * Holds resumption state for TelephonyClient.startOutboundCall. invokeSuspend saves the resumed
 * value, sets label's sign bit and re-enters startOutboundCall with a null first argument and this
 * object.
 */
package app.voice4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OutboundCallContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    /**
     * Slots for a client, an object and two strings; this class leaves them alone.
     */
    public TelephonyClient L$0;
    public Object L$1;
    public String L$2;
    public String L$3;
    public final TelephonyClient outer;

    public OutboundCallContinuation(TelephonyClient audioStreamer, ContinuationImpl continuation) {
        super(continuation);
        this.outer = audioStreamer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.startOutboundCall(null, this);
    }
}
