/*
 * Keeps getConferenceCallStatus's client and a Ktor HttpResponse across a suspension, and
 * re-enters getConferenceCallStatus with itself when resumed.
 */
package app.voice4;

import io.ktor.client.statement.HttpResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state for ConferenceBridgeClient.getConferenceCallStatus.
public final class ResponseContinuation extends ContinuationImpl {

    public final ConferenceBridgeClient owner;

    public Object result;
    public int label;

    public ConferenceBridgeClient store;
    public HttpResponse response;

    public ResponseContinuation(ConferenceBridgeClient conferenceBridgeClient, ContinuationImpl continuation) {
        super(continuation);
        this.owner = conferenceBridgeClient;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the value or failure handed back on resume.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The first argument is null; the HttpResponse stays only in the response field.
        return this.owner.getConferenceCallStatus(null, this);
    }
}
