/*
 * Carries VoiceApiClient.getRaw's state across a suspension: the client, an HttpClient, a request
 * builder, the resumed value and a label. Resuming re-enters getRaw with this object as its
 * continuation.
 */
package app.api;

import io.ktor.client.HttpClient;
import io.ktor.client.request.HttpRequestBuilder;

public final class GetRawContinuation extends w6.ContinuationImpl {
    public VoiceApiClient L$0;
    public HttpClient L$1;
    public HttpRequestBuilder L$2;
    public Object result;
    public int label;
    public final VoiceApiClient this$0;

    public GetRawContinuation(VoiceApiClient voiceApiClient, w6.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = voiceApiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks this call as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getRaw(null, this);
    }
}
