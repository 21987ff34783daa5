/*
 * Carries VoiceApiClient.getAuthenticated's state across a suspension: the client, a string, the
 * resumed value and a label. Resuming re-enters getAuthenticated with this object.
 */
package app.api;

public final class GetAuthenticatedContinuation extends w6.ContinuationImpl {
    public VoiceApiClient L$0;
    public String L$1;
    public Object result;
    public int label;
    public final VoiceApiClient this$0;

    public GetAuthenticatedContinuation(VoiceApiClient voiceApiClient, w6.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = voiceApiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks this call as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getAuthenticated(null, this);
    }
}
