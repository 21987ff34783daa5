/*
 * Carries VoiceApiClient.getAuthIdentity's state across a suspension: a string, the resumed value
 * and a label. Resuming re-enters getAuthIdentity with this object.
 */
package app.api;

public final class GetAuthIdentityContinuation extends w6.ContinuationImpl {
    public String L$0;
    public Object result;
    public int label;
    public final VoiceApiClient this$0;

    public GetAuthIdentityContinuation(VoiceApiClient voiceApiClient, w6.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = voiceApiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks this call as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getAuthIdentity(this);
    }
}
