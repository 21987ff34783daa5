/*
 * Keeps VoiceApiClient.addAuthHeader's state across a suspension: a request builder, a string, the
 * resumed value and a label. invokeSuspend re-enters addAuthHeader with this object.
 */
package app.api;

import io.ktor.client.request.HttpRequestBuilder;

public final class AddAuthHeaderContinuation extends w6.ContinuationImpl {
    public HttpRequestBuilder L$0;
    public String L$1;
    public Object result;
    public int label;
    public final VoiceApiClient this$0;

    public AddAuthHeaderContinuation(VoiceApiClient voiceApiClient, w6.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = voiceApiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks this call as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.addAuthHeader(null, this);
    }
}
