/*
 * Carries VoiceApiClient.readError's state across a suspension: the client, an HttpResponse, the
 * resumed value and a label. Resuming re-enters readError with this object as its continuation.
 */
package app.api;

import io.ktor.client.statement.HttpResponse;

public final class ReadErrorContinuation extends w6.ContinuationImpl {
    public VoiceApiClient L$0;
    public HttpResponse L$1;
    public Object result;
    public int label;
    public final VoiceApiClient this$0;

    public ReadErrorContinuation(VoiceApiClient voiceApiClient, w6.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = voiceApiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks this call as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.readError(null, this);
    }
}
