/*
 * Carries VoiceApiClient.createVoice's state across a suspension: the client, an object, an
 * HttpClient, two request builders, the resumed value and a label. invokeSuspend re-enters
 * createVoice with this object and lets any Throwable it throws pass through.
 */
package app.api;

import io.ktor.client.HttpClient;
import io.ktor.client.request.HttpRequestBuilder;

public final class CreateVoiceContinuation extends w6.ContinuationImpl {
    public VoiceApiClient L$0;
    public Object L$1;
    public HttpClient L$2;
    public HttpRequestBuilder L$3;
    public HttpRequestBuilder L$4;
    public Object result;
    public int label;
    public final VoiceApiClient this$0;

    public CreateVoiceContinuation(VoiceApiClient voiceApiClient, w6.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = voiceApiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws Throwable {
        this.result = obj;
        // Setting the top bit of label marks this call as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.createVoice(null, this);
    }
}
