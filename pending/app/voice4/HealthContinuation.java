/*
 * Holds resumption state for ConferenceBridgeClient.getHealth. invokeSuspend saves the resumed
 * value, sets label's sign bit and calls getHealth again with this object.
 */
package app.voice4;

import io.ktor.client.statement.HttpResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HealthContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    /**
     * A client slot and a Ktor HttpResponse slot that this class never reads or writes.
     */
    public ConferenceBridgeClient L$0;
    public HttpResponse L$1;
    public final ConferenceBridgeClient outer;

    public HealthContinuation(ConferenceBridgeClient bridgeClient, ContinuationImpl continuation) {
        super(continuation);
        this.outer = bridgeClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.getHealth(this);
    }
}
