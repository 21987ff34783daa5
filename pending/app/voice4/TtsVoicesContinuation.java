/*
 * Holds resumption state for ConferenceBridgeClient.getTtsVoices. invokeSuspend saves the resumed
 * value, sets label's sign bit and calls getTtsVoices again with this object.
 */
package app.voice4;

import io.ktor.client.statement.HttpResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TtsVoicesContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    /**
     * A client slot and a Ktor HttpResponse slot, untouched by this class.
     */
    public ConferenceBridgeClient L$0;
    public HttpResponse L$1;
    public final ConferenceBridgeClient outer;

    public TtsVoicesContinuation(ConferenceBridgeClient bridgeClient, ContinuationImpl continuation) {
        super(continuation);
        this.outer = bridgeClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.getTtsVoices(this);
    }
}
