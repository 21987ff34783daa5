/*
 * Carries VoiceApiClient.getUsage's state across a suspension: the client, the resumed value and a
 * label. Resuming re-enters getUsage with this object.
 */
package app.api;

public final class GetUsageContinuation extends w6.ContinuationImpl {
    public VoiceApiClient L$0;
    public Object result;
    public int label;
    public final VoiceApiClient this$0;

    public GetUsageContinuation(VoiceApiClient voiceApiClient, w6.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = voiceApiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks this call as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getUsage(this);
    }
}
