/*
 * Holds resumption state for ConferenceBridgeClient.getBridgeCallStatus. invokeSuspend keeps the
 * resumed value in result, marks label's sign bit and calls getBridgeCallStatus again with a null
 * first argument and this object.
 */
package app.voice4;

import io.ktor.client.statement.HttpResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CallStatusContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    /**
     * Typed slots for a client and a Ktor HttpResponse; this class itself leaves them untouched.
     */
    public ConferenceBridgeClient L$0;
    public HttpResponse L$1;
    public final ConferenceBridgeClient outer;

    public CallStatusContinuation(ConferenceBridgeClient bridgeClient, ContinuationImpl continuation) {
        super(continuation);
        this.outer = bridgeClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.getBridgeCallStatus(null, this);
    }
}
