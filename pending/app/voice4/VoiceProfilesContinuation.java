/*
 * Holds resumption state for ConferenceBridgeClient.getVoiceProfiles. invokeSuspend stores the
 * resumed value, sets label's sign bit and calls getVoiceProfiles again with this continuation.
 */
package app.voice4;

import io.ktor.client.statement.HttpResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VoiceProfilesContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    /**
     * Slots for a client and a Ktor HttpResponse; this class itself never uses them.
     */
    public ConferenceBridgeClient L$0;
    public HttpResponse L$1;
    public final ConferenceBridgeClient outer;

    public VoiceProfilesContinuation(ConferenceBridgeClient bridgeClient, ContinuationImpl continuation) {
        super(continuation);
        this.outer = bridgeClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.getVoiceProfiles(this);
    }
}
